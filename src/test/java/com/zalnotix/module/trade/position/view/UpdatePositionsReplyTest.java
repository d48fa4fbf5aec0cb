/*
 * Runs the TP/SL edit screens against canned server replies. Each test registers replies for the
 * order load, the instrument, quotations and the update endpoint, and seeds the UPTEST quote in
 * the shared manager. It opens the screen and waits until the loaded details arrive. It then types
 * into fields one character at a time, resets the app-wide click guard and taps confirm. Finally
 * it reads the recorded request body and checks the result: the stored order, a broadcast notice,
 * a toast or whether the activity finished. The shared manager's UPTEST order, quote and
 * instrument are cleared after each test.
 */
package com.zalnotix.module.trade.position.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;

import be.EditAction;

import com.google.gson.Gson;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.math.BigDecimal;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A position's TP/SL edit against the server's replies: the new take-profit is sent; the accepted edit is kept on the order, told in a notice, and closes the screen; a refused one shows the server's reason and keeps the screen; switching TP and SL off sends 0 for each, cancelling them; a level's field shows only while its switch is on. A pending order's edit sends the lots and take profit typed, whatever reloads of the order answer meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePositionsReplyTest {

    /**
     * Canned replies keyed by path; request() also returns what the app sent, matched by path and
     * order id.
     */
    @Rule
    public final ServerReplies server = new ServerReplies();

    /**
     * One UPTEST instrument wrapped in a JSON array, the form the instruments/all reply takes;
     * every test uses it.
     */
    private static final String INSTRUMENT = ServerReplies.ok("[{\"symbol\":\"UPTEST\",\"type\":\"FX\",\"currencyCode\":\"USD\",\"lotSize\":1000,"
            + "\"decimalPlace\":2,\"stepLot\":0.01,\"minTradingQuantity\":0.01,\"maxTradingQuantity\":50,\"defaultTradingQuantity\":0.01,"
            + "\"leverage\":0.01,\"spread\":0.01,\"maxPriceMarginRate\":0.5,\"defaultTrailingStopLossPips\":5,\"defaultTakeProfitOrStopLossPips\":10,"
            + "\"marginCalculationRule\":\"FOREX\",\"marginCurrencyCode\":\"USD\"}]");

    /**
     * Orders, the UPTEST quote and the UPTEST instrument all live in the shared manager and would
     * otherwise carry into the next test.
     */
    @After
    public void clearShared() {
        TradeDataManager.Companion.shareManager().clearOrders();
        TradeDataManager.Companion.shareManager().quotations.remove("UPTEST");
        TradeDataManager.Companion.shareManager().getInstrumentInfos().remove("UPTEST");
    }

    @Test
    public void theAcceptedTakeProfitIsKeptOnTheOrderAndTheScreenCloses() {
        // The order loads with TP 1.3 and SL 1.1, quotations come back empty and the update is
        // accepted.
        server.answer("/api/v1/orders/all?orderIds=up-1", ServerReplies.ok("[{\"orderId\":\"up-1\",\"instrumentSymbol\":\"UPTEST\",\"type\":\"BUY\",\"status\":\"EXECUTED\","
                        + "\"quantity\":1,\"leverage\":100,\"openingPrice\":1.2,\"sellPrice\":1.2,\"takeProfitPrice\":1.3,\"stopLossPrice\":1.1}]"))
                .answer("/api/v1/instruments/all?symbols=UPTEST", INSTRUMENT)
                .answer("/api/v1/instruments/quotations/all", ServerReplies.ok("[]"))
                .answer("/api/v2/orders/update-position", ServerReplies.ok("{\"orderStatus\":1}"));
        // the instrument's quote, as the quote stream keeps it before the edit opens
        TradeDataManager.Companion.shareManager().putQuotation(
                new Gson().fromJson("{\"symbol\":\"UPTEST\",\"sellPrice\":1.25,\"buyPrice\":1.26}", QuotationInfo.class), false);
        // The screen reads SYMBOL and ORDER_ID; up-1 matches the reply registered above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdatePositionsActivity.class)
                .putExtra("SYMBOL", "UPTEST").putExtra("ORDER_ID", "up-1");
        UpdatePositionsActivity activity = Robolectric.buildActivity(UpdatePositionsActivity.class, intent).setup().get();
        // the load's last step hands the screen the order with its instrument
        ServerReplies.await(() -> activity.orderDetails != null);

        // typed key by key: the price field takes no pasted text
        EditText price = activity.tpSlTrailLossBinding.mplTakeProfit.findViewById(R.id.etInput);
        // The field is cleared and then appended to one char at a time, so each character goes
        // through the field's input handling.
        price.setText("");
        for (char c : "1.35".toCharArray()) price.getText().append(c);
        AppUtils.lastClickTime = 0; // the app-wide guard drops a tap on the same view id within a second (an earlier test's confirm)
        activity.binding.tvCommit.performClick(); // confirm

        // Exactly "takeProfitPrice=1.35&orderId=up-1": the unchanged stop-loss 1.1 is not sent,
        // only the edited level and the id.
        assertEquals("takeProfitPrice=1.35&orderId=up-1", server.request("/api/v2/orders/update-position", "up-1").getBody().readUtf8());
        ServerReplies.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // Once accepted, the stored order carries 1.35; compareTo ignores scale, so 1.350 would
        // also pass.
        assertEquals(0, new BigDecimal("1.35").compareTo(TradeDataManager.Companion.shareManager().findOrder("up-1").orderInfo.getTakeProfitPrice()));
        boolean noticed = false;
        // The success notice goes out as a broadcast whose "title" extra is
        // msg_position_edit_success; any one matching broadcast is enough.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            noticed |= activity.getString(R.string.msg_position_edit_success).equals(sent.getStringExtra("title"));
        }
        assertTrue(noticed);
    }

    @Test
    public void aLevelsFieldShowsOnlyWhileItsSwitchIsOnAndItsPriceIsSent() {
        // This order has no TP or SL, so both switches load off.
        server.answer("/api/v1/orders/all?orderIds=up-5", ServerReplies.ok("[{\"orderId\":\"up-5\",\"instrumentSymbol\":\"UPTEST\",\"type\":\"BUY\",\"status\":\"EXECUTED\","
                        + "\"quantity\":1,\"leverage\":100,\"openingPrice\":1.2,\"sellPrice\":1.2}]"))
                .answer("/api/v1/instruments/all?symbols=UPTEST", INSTRUMENT)
                .answer("/api/v1/instruments/quotations/all", ServerReplies.ok("[]"))
                .answer("/api/v2/orders/update-position", ServerReplies.ok("{\"orderStatus\":1}"));
        TradeDataManager.Companion.shareManager().putQuotation(
                new Gson().fromJson("{\"symbol\":\"UPTEST\",\"sellPrice\":1.25,\"buyPrice\":1.26}", QuotationInfo.class), false);
        UpdatePositionsActivity activity = Robolectric.buildActivity(UpdatePositionsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UpdatePositionsActivity.class).putExtra("SYMBOL", "UPTEST").putExtra("ORDER_ID", "up-5")).setup().get();
        ServerReplies.await(() -> activity.orderDetails != null);
        // no levels set: both switches off, their fields hidden; the send button reads its word
        assertFalse(activity.tpSlTrailLossBinding.mplTakeProfit.isShown());
        assertFalse(activity.tpSlTrailLossBinding.mplStopLoss.isShown());
        assertEquals(activity.getString(R.string.trade_confirm), activity.binding.tvCommit.getText().toString());

        // Clicks the switch's inner switchShow view, the path a user's tap takes, rather than
        // calling setChecked.
        activity.tpSlTrailLossBinding.switchTakeProfit.findViewById(R.id.switchShow).performClick();
        assertTrue(activity.tpSlTrailLossBinding.mplTakeProfit.isShown());
        type(activity.tpSlTrailLossBinding.mplTakeProfit, "1.35");
        AppUtils.lastClickTime = 0;
        activity.binding.tvCommit.performClick();

        // The newly enabled take-profit is sent alone with the id.
        assertEquals("takeProfitPrice=1.35&orderId=up-5", server.request("/api/v2/orders/update-position", "up-5").getBody().readUtf8());
    }

    @Test
    public void aRefusedTakeProfitShowsWhyAndTheScreenStays() {
        // The server's own message, which must reach the user word for word.
        String why = "The take-profit of a buy order must be above 1.25.";
        server.answer("/api/v1/orders/all?orderIds=up-4", ServerReplies.ok("[{\"orderId\":\"up-4\",\"instrumentSymbol\":\"UPTEST\",\"type\":\"BUY\",\"status\":\"EXECUTED\","
                        + "\"quantity\":1,\"leverage\":100,\"openingPrice\":1.2,\"sellPrice\":1.2,\"takeProfitPrice\":1.3,\"stopLossPrice\":1.1}]"))
                .answer("/api/v1/instruments/all?symbols=UPTEST", INSTRUMENT)
                .answer("/api/v1/instruments/quotations/all", ServerReplies.ok("[]"))
                .answer("/api/v2/orders/update-position", "{\"errCode\":3004,\"success\":false,\"message\":\"" + why + "\"}");
        TradeDataManager.Companion.shareManager().putQuotation(
                new Gson().fromJson("{\"symbol\":\"UPTEST\",\"sellPrice\":1.25,\"buyPrice\":1.26}", QuotationInfo.class), false);
        UpdatePositionsActivity activity = Robolectric.buildActivity(UpdatePositionsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UpdatePositionsActivity.class).putExtra("SYMBOL", "UPTEST").putExtra("ORDER_ID", "up-4")).setup().get();
        ServerReplies.await(() -> activity.orderDetails != null);

        type(activity.tpSlTrailLossBinding.mplTakeProfit, "1.35");
        AppUtils.lastClickTime = 0;
        activity.binding.tvCommit.performClick();

        ServerReplies.await(() -> toasted(why));
        assertTrue(toasted(why));
        // After the refusal the activity stays open so the user can correct the price.
        assertFalse(activity.isFinishing());
    }

    /** Among every toast shown: a request of an earlier test that fails off the network may toast too. */
    private static boolean toasted(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Each toast's view is cast to TextView to read its text.
            if (((TextView) toast.getView()).getText().toString().equals(text)) return true;
        }
        return false;
    }

    @Test
    public void switchingTheLevelsOffCancelsThem() {
        server.answer("/api/v1/orders/all?orderIds=up-3", ServerReplies.ok("[{\"orderId\":\"up-3\",\"instrumentSymbol\":\"UPTEST\",\"type\":\"BUY\",\"status\":\"EXECUTED\","
                        + "\"quantity\":1,\"leverage\":100,\"openingPrice\":1.2,\"sellPrice\":1.2,\"takeProfitPrice\":1.3,\"stopLossPrice\":1.1}]"))
                .answer("/api/v1/instruments/all?symbols=UPTEST", INSTRUMENT)
                .answer("/api/v1/instruments/quotations/all", ServerReplies.ok("[]"))
                .answer("/api/v2/orders/update-position", ServerReplies.ok("{\"orderStatus\":1}"));
        TradeDataManager.Companion.shareManager().putQuotation(
                new Gson().fromJson("{\"symbol\":\"UPTEST\",\"sellPrice\":1.25,\"buyPrice\":1.26}", QuotationInfo.class), false);
        UpdatePositionsActivity activity = Robolectric.buildActivity(UpdatePositionsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UpdatePositionsActivity.class).putExtra("SYMBOL", "UPTEST").putExtra("ORDER_ID", "up-3")).setup().get();
        ServerReplies.await(() -> activity.orderDetails != null);

        // Both levels loaded on (1.3 and 1.1) are switched off before confirming.
        activity.tpSlTrailLossBinding.switchTakeProfit.setChecked(false);
        activity.tpSlTrailLossBinding.switchStopLoss.setChecked(false);
        AppUtils.lastClickTime = 0;
        activity.binding.tvCommit.performClick();

        String sent = server.request("/api/v2/orders/update-position", "up-3").getBody().readUtf8();
        // Switching off is sent as a 0 for each level; contains() is used, so the order of fields
        // in the body does not matter.
        assertTrue(sent, sent.contains("takeProfitPrice=0") && sent.contains("stopLossPrice=0"));
    }

    @Test
    public void aPendingOrderEditSendsTheTypedLotsAndTakeProfit() {
        // A pending LIMIT BUY with quantity 1, TP 1.3 and SL 1.1; its edit goes to update-order,
        // not update-position.
        server.answer("/api/v1/orders/all?orderIds=pe-2", ServerReplies.ok("[{\"orderId\":\"pe-2\",\"instrumentSymbol\":\"UPTEST\",\"type\":\"BUY\",\"status\":\"PENDING\","
                        + "\"quantity\":1,\"leverage\":100,\"orderPrice\":1.15,\"orderPriceType\":\"LIMIT\",\"takeProfitPrice\":1.3,\"stopLossPrice\":1.1}]"))
                .answer("/api/v1/instruments/all?symbols=UPTEST", INSTRUMENT)
                .answer("/api/v1/instruments/quotations/all", ServerReplies.ok("[]"))
                .answer("/api/v2/orders/update-order", ServerReplies.ok("{\"orderStatus\":1}"));
        TradeDataManager.Companion.shareManager().putQuotation(
                new Gson().fromJson("{\"symbol\":\"UPTEST\",\"sellPrice\":1.25,\"buyPrice\":1.26}", QuotationInfo.class), false);
        // EditOpenBuy sets the edit mode through ORDER_STATE, alongside the same SYMBOL and
        // ORDER_ID extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPendingOrderActivity.class)
                .putExtra("ORDER_STATE", EditAction.EditOpenBuy).putExtra("SYMBOL", "UPTEST").putExtra("ORDER_ID", "pe-2");
        EditPendingOrderActivity activity = Robolectric.buildActivity(EditPendingOrderActivity.class, intent).setup().get();
        ServerReplies.await(() -> activity.getOrderDetails() != null);

        // Lots change from 1 to 0.8 and take-profit from 1.3 to 1.4; the stop-loss is left at 1.1.
        type(activity.binding.lotView, "0.8");
        type(activity.binding.layoutTpSlTrailLoss.findViewById(R.id.mplTakeProfit), "1.4");
        // The condition never holds, so the call simply waits out its 500 limit while any reload
        // of the order arrives after the typing.
        ServerReplies.await(() -> false, 500); // the screen's reload of the order answers meanwhile
        AppUtils.lastClickTime = 0;
        activity.binding.commitText.performClick();

        String sent = server.request("/api/v2/orders/update-order", "pe-2").getBody().readUtf8();
        // The typed 0.8 and 1.4 are sent despite the reload, and the unchanged stop-loss is left
        // out.
        assertTrue(sent, sent.contains("quantity=0.8") && sent.contains("takeProfitPrice=1.4") && !sent.contains("stopLossPrice"));
        ServerReplies.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    /**
     * Clears etInput and appends one char at a time, the same way as at the top of the first test.
     */
    private static void type(View field, String text) {
        EditText input = field.findViewById(R.id.etInput);
        input.setText("");
        for (char c : text.toCharArray()) input.getText().append(c);
    }
}
