package com.zalnotix.module.trade.position.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.google.gson.Gson;
import com.zalnotix.module.trade.R;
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

/** A market order against the server's reply: the request carries symbol, side and the typed lots; the opened order is kept and the screen closes. A pending order sends the price its field shows; a flagged lot, price or take profit is not sent. */
@RunWith(RobolectricTestRunner.class)
public class OpenPositionReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void clearShared() {
        TradeDataManager.Companion.shareManager().clearOrders();
        TradeDataManager.Companion.shareManager().quotations.remove("ORTEST");
        TradeDataManager.Companion.shareManager().getInstrumentInfos().remove("ORTEST");
        TradeDataManager.Companion.shareManager().quotations.remove("PETEST");
        TradeDataManager.Companion.shareManager().getInstrumentInfos().remove("PETEST");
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

    /** Opens the buy screen of PETEST on its pending tab, as the tab's tap does, with the instrument's pending band (buy 1.1002: limit to 1.0997, stop from 1.1007, 5% either way). */
    private OpenPositionActivity openPendingBuy() {
        server.answer("/api/v1/instruments/all?symbols=PETEST", ServerReplies.ok("[{\"symbol\":\"PETEST\",\"currencyCode\":\"USD\",\"lotSize\":1000,\"decimalPlace\":4,"
                        + "\"stepLot\":0.01,\"minTradingQuantity\":0.1,\"maxTradingQuantity\":50,\"defaultTradingQuantity\":0.1,\"leverage\":0.01,\"spread\":0.0002,"
                        + "\"maxPriceMarginRate\":0.05,\"defaultPendingPips\":0.0005,\"defaultTakeProfitOrStopLossPips\":0.001,\"defaultTrailingStopLossPips\":5,"
                        + "\"marginCalculationRule\":\"FOREX\",\"marginCurrencyCode\":\"USD\"}]"))
                .answer("/api/v1/instruments/quotations/all", ServerReplies.ok("[]"))
                .answer("/api/v1/orders/create-order", ServerReplies.ok("{\"orderId\":\"pe-1\",\"instrumentSymbol\":\"PETEST\",\"type\":\"BUY\","
                        + "\"status\":\"PENDING\",\"quantity\":0.25,\"leverage\":100,\"orderPrice\":1.0994}"));
        TradeDataManager.Companion.shareManager().putQuotation(
                new Gson().fromJson("{\"symbol\":\"PETEST\",\"sellPrice\":1.1000,\"buyPrice\":1.1002}", QuotationInfo.class), false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenPositionActivity.class)
                .putExtra("param_symbol", "PETEST").putExtra("param_order_direction", OrderDirection.BUY).putExtra("param_from", "market");
        OpenPositionActivity activity = Robolectric.buildActivity(OpenPositionActivity.class, intent).setup().get();
        ServerReplies.await(() -> activity.getInstrument() != null);
        RecyclerView tabs = activity.binding.dtlOrderType.findViewById(R.id.rvTabItem);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1080, 200);
        AppUtils.lastClickTime = 0;
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        return activity;
    }

    private static void type(View field, String text) {
        Editable input = ((EditText) field.findViewById(R.id.etInput)).getText();
        input.clear();
        for (char c : text.toCharArray()) input.append(String.valueOf(c));
    }

    private void tapBuy(OpenPositionActivity activity) {
        AppUtils.lastClickTime = 0;
        activity.binding.llOpenPositionBtn.performClick();
        ServerReplies.await(() -> server.received("/api/v1/orders/create-order"), 1_000);
    }

    @Test
    public void thePendingTabSendsThePriceItsFieldShows() {
        OpenPositionActivity activity = openPendingBuy();
        // four spreads under the buy price
        assertEquals("1.0994", ((EditText) activity.binding.mpvLimitView.findViewById(R.id.etInput)).getText().toString());
        type(activity.binding.mlpvLotView, "0.25");
        tapBuy(activity);

        assertEquals("marketPrice=1.1002&instrumentSymbol=PETEST&type=BUY&quantity=0.25&orderPrice=1.0994&orderPriceType=LIMIT&leverage=100",
                server.request("/api/v1/orders/create-order", "PETEST").getBody().readUtf8());
    }

    @Test
    public void aFlaggedLotPriceOrTakeProfitIsNotSent() {
        OpenPositionActivity activity = openPendingBuy();
        type(activity.binding.mlpvLotView, "60"); // above the range the field shows
        tapBuy(activity);
        assertFalse(server.received("/api/v1/orders/create-order"));

        type(activity.binding.mlpvLotView, "0.25");
        type(activity.binding.mpvLimitView, "1.5"); // in neither band
        tapBuy(activity);
        assertFalse(server.received("/api/v1/orders/create-order"));

        type(activity.binding.mpvLimitView, "1.12");
        activity.binding.switchTakeProfit.setChecked(true);
        type(activity.binding.mplTakeProfit, "1.05"); // under the buy price
        tapBuy(activity);
        assertFalse(server.received("/api/v1/orders/create-order"));

        type(activity.binding.mplTakeProfit, "1.13");
        tapBuy(activity);
        assertEquals("marketPrice=1.1002&instrumentSymbol=PETEST&type=BUY&quantity=0.25&orderPrice=1.12&orderPriceType=STOP&takeProfitPrice=1.13&leverage=100",
                server.request("/api/v1/orders/create-order", "PETEST").getBody().readUtf8());
    }
}
