package com.zalnotix.module.trade.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.picker.TradeActions;
import app.util.AppUtils;
import app.util.ActivityStackManager;

import com.google.gson.Gson;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.utils.LocalPushUtils;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.InstrumentMapping;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.widgets.PositionInnerOrderView;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Closing a position against the server's replies: the close sends the order and its lots; the closed order leaves the positions and its notice tells the P/L; a part close keeps the rest. */
@RunWith(RobolectricTestRunner.class)
public class ClosePositionReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    private static final String ORDER = "{\"orderId\":\"cp-1\",\"instrumentSymbol\":\"CPTEST\",\"type\":\"BUY\",\"status\":\"%s\",\"quantity\":1.5,"
            + "\"leverage\":100,\"openingPrice\":1.1,\"profitOrLoss\":%s,\"overnightFunding\":%s}";

    @After
    public void clearShared() {
        TradeDataManager.Companion.shareManager().clearOrders();
        TradeDataManager.Companion.shareManager().quotations.remove("CPTEST");
        TradeDataManager.Companion.shareManager().getInstrumentMappings().remove("CPTEST");
        AppState.isKycRequired = false; // raised while the dialog shows
        LocalPushUtils.Companion.getCurrentOrderIds().remove("cp-1"); // a close is told once per order
    }

    /** Opens the close dialog of position cp-1 as a position row's close button does: the order is fetched again, then the dialog opens. */
    private ClosePositionDialog openCloseDialog() {
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        // the symbol and its quote, as the start and the quote stream keep them
        InstrumentMapping mapping = new InstrumentMapping();
        mapping.setSymbol("CPTEST");
        mapping.setType("FX");
        TradeDataManager.Companion.shareManager().getInstrumentMappings().put("CPTEST", mapping);
        TradeDataManager.Companion.shareManager().putQuotation(
                new Gson().fromJson("{\"symbol\":\"CPTEST\",\"sellPrice\":1.12,\"buyPrice\":1.1202}", QuotationInfo.class), false);
        // the position as the positions list keeps it
        OrderDetailsInfo position = OrderDetailsInfo.createOrderDetailsInfo(new Gson().fromJson(String.format(ORDER, "EXECUTED", 0, 0), OrderInfo.class));
        position.instrumentInfo = new Gson().fromJson("{\"symbol\":\"CPTEST\",\"currencyCode\":\"USD\",\"stepLot\":0.01,"
                + "\"minTradingQuantity\":0.01,\"lotSize\":1000}", InstrumentInfo.class);
        TradeDataManager.Companion.shareManager().upsertOrder(position, false, false);
        server.answer("/api/v1/orders/all?orderIds=cp-1", ServerReplies.ok("[" + String.format(ORDER, "EXECUTED", 0, 0) + "]"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the position's row, as its card binds it; its close icon shows at rest, so a finger reaches it
        PositionInnerOrderView row = new PositionInnerOrderView(activity, null);
        row.orderDetails = position;
        row.initView();
        row.initListener();
        View close = row.findViewById(com.zalnotix.module.trade.R.id.ivClose);
        close.measure(0, 0);
        assertTrue(close.getMeasuredWidth() > 0 && close.getMeasuredHeight() > 0);
        AppUtils.lastClickTime = 0L;
        close.performClick();
        ServerReplies.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ClosePositionDialog") != null);
        return (ClosePositionDialog) activity.getSupportFragmentManager().findFragmentByTag("ClosePositionDialog");
    }

    @Test
    public void theClosedOrderLeavesThePositionsAndItsNoticeTellsTheProfit() {
        ClosePositionDialog dialog = openCloseDialog();
        // from here the server reports the order closed, with its final P/L
        server.answer("/api/v1/orders/close-position", ServerReplies.ok("null"))
                .answer("/api/v1/orders/all?orderIds=cp-1", ServerReplies.ok("[" + String.format(ORDER, "CLOSED", 12.5, -0.5) + "]"));
        dialog.confirmButton.performClick();

        assertEquals("marketPrice=1.12&orderId=cp-1&quantity=1.50", server.request("/api/v1/orders/close-position", "cp-1").getBody().readUtf8());
        // the close notice comes after the closed order is fetched for its final P/L
        ServerReplies.await(ClosePositionReplyTest::noticed);
        assertFalse(dialog.isAdded());
        assertNull(TradeDataManager.Companion.shareManager().findOrder("cp-1"));
        assertTrue(noticed());
    }

    @Test
    public void aPartCloseSendsTheTypedLotsAndThePositionKeepsTheRest() {
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        InstrumentMapping mapping = new InstrumentMapping();
        mapping.setSymbol("CPTEST");
        mapping.setType("FX");
        TradeDataManager.Companion.shareManager().getInstrumentMappings().put("CPTEST", mapping);
        TradeDataManager.Companion.shareManager().putQuotation(
                new Gson().fromJson("{\"symbol\":\"CPTEST\",\"sellPrice\":1.12,\"buyPrice\":1.1202}", QuotationInfo.class), false);
        OrderDetailsInfo position = OrderDetailsInfo.createOrderDetailsInfo(new Gson().fromJson(String.format(ORDER, "EXECUTED", 0, 0).replace("cp-1", "cp-2"), OrderInfo.class));
        position.instrumentInfo = new Gson().fromJson("{\"symbol\":\"CPTEST\",\"currencyCode\":\"USD\",\"stepLot\":0.01,"
                + "\"minTradingQuantity\":0.01,\"lotSize\":1000,\"marginCalculationRule\":\"FOREX\",\"marginCurrencyCode\":\"USD\"}", InstrumentInfo.class);
        TradeDataManager.Companion.shareManager().upsertOrder(position, false, false);
        server.answer("/api/v1/orders/all?orderIds=cp-2", ServerReplies.ok("[" + String.format(ORDER, "EXECUTED", 0, 0).replace("cp-1", "cp-2") + "]"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TradeActions.closeSingleOrder(activity, position, true, false, 0, null);
        ServerReplies.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ClosePositionDialog") != null);
        ClosePositionDialog dialog = (ClosePositionDialog) activity.getSupportFragmentManager().findFragmentByTag("ClosePositionDialog");
        // from here the server holds the rest of the position: 1 of its 1.5 lots
        server.answer("/api/v1/orders/close-position", ServerReplies.ok("{\"orderId\":\"cp-2\",\"instrumentSymbol\":\"CPTEST\",\"quantity\":0.5,\"netPl\":4}"))
                .answer("/api/v1/orders/all?orderIds=cp-2", ServerReplies.ok("[" + String.format(ORDER, "EXECUTED", 0, 0).replace("cp-1", "cp-2").replace("1.5", "1") + "]"));

        // typed key by key: half a lot
        android.text.Editable lots = ((android.widget.EditText) dialog.getView().findViewById(com.zalnotix.module.trade.R.id.etInput)).getText();
        lots.clear();
        lots.append("0").append(".").append("5");
        dialog.confirmButton.performClick();

        assertEquals("marketPrice=1.12&orderId=cp-2&quantity=0.5", server.request("/api/v1/orders/close-position", "cp-2").getBody().readUtf8());
        ServerReplies.await(() -> TradeDataManager.Companion.shareManager().findOrder("cp-2") != null
                && TradeDataManager.Companion.shareManager().findOrder("cp-2").orderInfo.getQuantity().compareTo(java.math.BigDecimal.ONE) == 0);
        assertEquals(0, java.math.BigDecimal.ONE.compareTo(TradeDataManager.Companion.shareManager().findOrder("cp-2").orderInfo.getQuantity()));
    }

    @Test
    public void aRefusedCloseCanBeTriedAgain() {
        ClosePositionDialog dialog = openCloseDialog();
        server.answer("/api/v1/orders/close-position", "{\"errCode\":-1001,\"success\":false,\"message\":\"Price moved\"}");
        dialog.confirmButton.performClick();
        server.request("/api/v1/orders/close-position", "cp-1");
        ServerReplies.await(() -> !dialog.loadingDialog.isShowing());

        // the user taps close again and this time the server takes it
        server.answer("/api/v1/orders/close-position", ServerReplies.ok("null"))
                .answer("/api/v1/orders/all?orderIds=cp-1", ServerReplies.ok("[" + String.format(ORDER, "CLOSED", 12.5, -0.5) + "]"));
        dialog.confirmButton.performClick();

        ServerReplies.await(() -> !dialog.isAdded());
        assertFalse(dialog.isAdded());
        ServerReplies.await(() -> LocalPushUtils.Companion.isContainCurrentOrder("cp-1")); // its close notice, before the next test
    }

    /** Whether a local notice of a closed position (LocalPushUtils.pushCloseTrade) tells a P/L of 12.00. */
    private static boolean noticed() {
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (sent.getIntExtra("type", 0) == 110 && sent.getStringExtra("content").endsWith(" 12.00")) return true;
        }
        return false;
    }
}
