/*
 * End-to-end test of the batch edit against scripted server replies. The ServerReplies rule
 * answers the order, instrument, quotation and batch-update paths; the instrument's quote is put
 * into the shared TradeDataManager first. The activity loads the orders, the test waits for them,
 * types new prices, commits, then URL-decodes the form body of the update request and compares it
 * with the expected JSON for both orders. The @After clears the orders and the quote from the
 * shared manager.
 */
package com.zalnotix.module.trade.position.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.util.ActivityStackManager;

import com.google.gson.Gson;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import order.OrderDirection;

/** Batch TP/SL edit: the orders come from the server, and the edit sends each order's new take-profit and stop-loss. */
@RunWith(RobolectricTestRunner.class)
public class BatchEditRequestTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    private static String order(String id) {
        // Every order has a take-profit of 1.3 and no stop-loss, so only the take-profit switch
        // starts on.
        return "{\"orderId\":\"" + id + "\",\"instrumentSymbol\":\"BRTEST\",\"type\":\"BUY\",\"status\":\"EXECUTED\",\"quantity\":1,"
                + "\"openingPrice\":1.2,\"takeProfitPrice\":1.3}";
    }

    /** Types key by key: the price field takes no pasted text. */
    private static void type(View field, String price) {
        EditText input = field.findViewById(R.id.etInput);
        // Clearing first makes the field hold exactly the typed characters.
        input.setText("");
        for (char c : price.toCharArray()) {
            // Appending one character at a time fires the field's text watchers per key, as typing
            // does.
            input.getText().append(c);
        }
    }

    @Test
    public void theEditSendsEachOrdersNewTakeProfitAndStopLoss() throws Exception {
        // The update reply marks both prices accepted for both orders, so no failure list opens
        // and the screen can finish.
        server.answer("/api/v1/orders/all", ServerReplies.ok("[" + order("be-1") + "," + order("be-2") + "]"))
                .answer("/api/v1/instruments/all", ServerReplies.ok("[{\"symbol\":\"BRTEST\",\"currencyCode\":\"USD\",\"lotSize\":1000,\"decimalPlace\":2,"
                        + "\"maxPriceMarginRate\":0.5,\"defaultTrailingStopLossPips\":5,\"defaultTakeProfitOrStopLossPips\":10}]"))
                .answer("/api/v1/instruments/quotations/all", ServerReplies.ok("[]"))
                .answer("/api/v1/orders/update-sp-batch", ServerReplies.ok("[{\"orderId\":\"be-1\",\"takeProfitPrice\":true,\"stopLossPrice\":true},"
                        + "{\"orderId\":\"be-2\",\"takeProfitPrice\":true,\"stopLossPrice\":true}]"));
        // the instrument's quote, as the quote stream keeps it before a batch edit opens
        TradeDataManager.Companion.shareManager().putQuotation(
                new Gson().fromJson("{\"symbol\":\"BRTEST\",\"sellPrice\":1.25,\"buyPrice\":1.26}", QuotationInfo.class), false);
        // A fresh stack manager follows the test application before the activity is built.
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchEditExecuteOrdersActivity.class)
                .putExtra("PARAM_SYMBOL", "BRTEST").putExtra("PARAM_DIRECTION", OrderDirection.BUY)
                .putExtra("PARAM_ORDER_IDS", "be-1,be-2");
        BatchEditExecuteOrdersActivity activity = Robolectric.buildActivity(BatchEditExecuteOrdersActivity.class, intent).setup().get();
        // the load's last step hands the orders to the screen and sets the switches from them (they start on)
        ServerReplies.await(() -> !activity.getOrderDetails().isEmpty());

        type(activity.binding.takeProfitView, "1.35");
        // The orders carry no stop-loss, so its switch must be turned on before its field is used.
        activity.binding.stopLossSwitch.setChecked(true);
        type(activity.binding.stopLossView, "1.15");
        activity.binding.commitText.performClick();

        // Prices go as strings, and the trailing stop is "0" since its switch stays off.
        String sent = "{\"takeProfitPrice\":\"1.35\",\"stopLossPrice\":\"1.15\",\"trailingStopLossPips\":\"0\"}";
        // Each order's object is the shared one with orderId put first, e.g.
        // {"orderId":"be-1","takeProfitPrice":"1.35",...}; the body is decoded from the form
        // encoding before comparing.
        assertEquals("orders=[" + sent.replace("{", "{\"orderId\":\"be-1\",") + "," + sent.replace("{", "{\"orderId\":\"be-2\",") + "]",
                URLDecoder.decode(server.request("/api/v1/orders/update-sp-batch").getBody().readUtf8(), StandardCharsets.UTF_8.name()));
        // The update reply arrives asynchronously, so the test waits for the finish.
        ServerReplies.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @After
    public void clearShared() {
        TradeDataManager.Companion.shareManager().clearOrders();
        // The BRTEST quote put in at the start is removed so it does not reach other tests.
        TradeDataManager.Companion.shareManager().quotations.remove("BRTEST");
    }
}
