package com.zalnotix.module.trade.position.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Editable;

import app.util.AppUtils;

import com.google.gson.Gson;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import order.OrderDirection;

/** A market order against the server's reply: the request carries symbol, side and the typed lots; the opened order is kept and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class OpenPositionReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void clearShared() {
        TradeDataManager.Companion.shareManager().clearOrders();
        TradeDataManager.Companion.shareManager().quotations.remove("ORTEST");
        TradeDataManager.Companion.shareManager().getInstrumentInfos().remove("ORTEST");
    }

    @Test
    public void theOpenedOrderIsKeptAndTheScreenCloses() {
        server.answer("/api/v1/instruments/all?symbols=ORTEST", ServerReplies.ok("[{\"symbol\":\"ORTEST\",\"currencyCode\":\"USD\",\"lotSize\":1000,\"decimalPlace\":4,"
                        + "\"stepLot\":0.01,\"minTradingQuantity\":0.01,\"maxTradingQuantity\":50,\"leverage\":0.01,\"spread\":0.0002,"
                        + "\"marginCalculationRule\":\"FOREX\",\"marginCurrencyCode\":\"USD\"}]"))
                .answer("/api/v1/instruments/quotations/all", ServerReplies.ok("[]"))
                .answer("/api/v1/orders/create-order", ServerReplies.ok("{\"orderId\":\"or-1\",\"instrumentSymbol\":\"ORTEST\",\"type\":\"SELL\","
                        + "\"status\":\"EXECUTED\",\"quantity\":0.25,\"leverage\":100,\"openingPrice\":1.1}"));
        // the instrument's quote, as the quote stream keeps it before the order screen opens
        TradeDataManager.Companion.shareManager().putQuotation(
                new Gson().fromJson("{\"symbol\":\"ORTEST\",\"sellPrice\":1.1000,\"buyPrice\":1.1002}", QuotationInfo.class), false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenPositionActivity.class)
                .putExtra("param_symbol", "ORTEST").putExtra("param_order_direction", OrderDirection.SELL).putExtra("param_from", "market");
        OpenPositionActivity activity = Robolectric.buildActivity(OpenPositionActivity.class, intent).setup().get();
        // the load's last step hands the screen the instrument (and with it the leverage)
        ServerReplies.await(() -> activity.getInstrument() != null);

        // typed key by key: the field takes no pasted text
        Editable lots = activity.binding.mlpvLotView.binding.etInput.getText();
        lots.clear();
        lots.append("0").append(".").append("2").append("5");
        AppUtils.lastClickTime = 0; // the app-wide click guard
        activity.binding.llOpenPositionBtn.performClick();

        assertEquals("marketPrice=1.1000&instrumentSymbol=ORTEST&type=SELL&quantity=0.25&leverage=100",
                server.request("/api/v1/orders/create-order", "ORTEST").getBody().readUtf8());
        ServerReplies.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertNotNull(TradeDataManager.Companion.shareManager().findOrder("or-1"));
    }
}
