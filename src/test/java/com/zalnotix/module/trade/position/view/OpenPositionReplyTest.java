/*
 * Runs the order screen against server replies stubbed by the ServerReplies rule, checking the
 * form bodies it sends and what it does with each reply. open and openPendingBuy stub the
 * instrument and quotation endpoints, seed the shared quote, launch the screen and wait until the
 * instrument has loaded. The tests then type with typeLots or type and tap the action button after
 * zeroing the click guard. Sent requests are read back from the rule by path, sometimes with a
 * body fragment. clearShared resets the user, toggles, auto-select preference, orders, quotes and
 * instruments that outlive a test.
 */
package com.zalnotix.module.trade.position.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.channel.CountryConfigManager;
import app.util.AppUtils;
import app.util.KeyValueStore;

import com.google.android.gms.internal.fido.UserManager;
import com.google.gson.Gson;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.model.ToggleInfo;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.util.Arrays;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import order.OrderDirection;
import order.OrderStatus;

/**
 * Orders against the server's reply: a market order's request carries symbol, side and the typed lots, and the opened
 * order is kept and the screen closes; a refused order's message is shown; a live account's chosen coupon is bound to the order it opens; a pending order sends the price its field shows;
 * a flagged lot, price or take profit is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenPositionReplyTest {

    /**
     * As a JUnit rule it wraps each test. answer registers a reply for a path, and request returns
     * what the screen sent there.
     */
    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void clearShared() {
        // These singletons outlive a test, so each one the tests touch is put back: no user, empty
        // toggles, auto-select off, no orders, and no ORTEST or PETEST quote or instrument.
        UserManager.getInstance().clearUserInfo();
        CountryConfigManager.getInstance().toggleInfo = new ToggleInfo();
        KeyValueStore.putBoolean("AUTO_SELECT_BEST", false, false);
        TradeDataManager.Companion.shareManager().clearOrders();
        TradeDataManager.Companion.shareManager().quotations.remove("ORTEST");
        TradeDataManager.Companion.shareManager().getInstrumentInfos().remove("ORTEST");
        TradeDataManager.Companion.shareManager().quotations.remove("PETEST");
        TradeDataManager.Companion.shareManager().getInstrumentInfos().remove("PETEST");
    }

    @Test
    public void theOpenedOrderIsKeptAndTheScreenCloses() {
        // An EXECUTED reply for 0.25 lots at 1.1, whose orderId or-1 the test later looks up in
        // the manager.
        server.answer("/api/v1/orders/create-order", ServerReplies.ok("{\"orderId\":\"or-1\",\"instrumentSymbol\":\"ORTEST\",\"type\":\"SELL\","
                + "\"status\":\"EXECUTED\",\"quantity\":0.25,\"leverage\":100,\"openingPrice\":1.1}"));
        OpenPositionActivity activity = open();
        typeLots(activity, "0.25");
        AppUtils.lastClickTime = 0; // the app-wide click guard
        activity.binding.llOpenPositionBtn.performClick();

        // The sell side sends the sell price 1.1000 as marketPrice. Leverage goes out as 100, the
        // reciprocal of the instrument's 0.01.
        assertEquals("marketPrice=1.1000&instrumentSymbol=ORTEST&type=SELL&quantity=0.25&leverage=100",
                server.request("/api/v1/orders/create-order", "ORTEST").getBody().readUtf8());
        // The reply is handled asynchronously, so await polls the condition before the assertions
        // run.
        ServerReplies.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertNotNull(TradeDataManager.Companion.shareManager().findOrder("or-1"));
    }

    @Test
    public void aRefusedOrderShowsTheServersMessage() {
        String refusal = "Not enough free margin: the order needs 2750.00 USD, the account has 1000.00 USD.";
        // This reply is passed raw rather than through ok(): success is false, with an errCode and
        // the message the screen has to show word for word.
        server.answer("/api/v1/orders/create-order", "{\"errCode\":3002,\"success\":false,\"message\":\"" + refusal + "\"}");
        OpenPositionActivity activity = open();
        // 25 lots is under the instrument's 50-lot maximum, so the request is sent and only the
        // server refuses it.
        typeLots(activity, "25");
        BaseApplication.instance.isForeground = true; // toasts show only in front
        AppUtils.lastClickTime = 0;
        activity.binding.llOpenPositionBtn.performClick();

        // Confirms the request reached the stub before looking for the toast.
        server.request("/api/v1/orders/create-order", "ORTEST");
        ServerReplies.await(() -> shown(refusal));
        // The flag is put back before the assertions, so a failing assert cannot leave the shared
        // application marked as in front.
        BaseApplication.instance.isForeground = false;
        assertTrue(shown(refusal));
        // A refusal leaves the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aMarginRefusalAsksForFundsWhileOpeningTheScreenDoesNot() {
        server.answer("/api/v1/orders/create-order", "{\"errCode\":-1029,\"success\":false,\"message\":\"margin\"}");
        OpenPositionActivity activity = open();
        // Finding either string in a showing dialog counts.
        String[] asks = {activity.getString(R.string.no_enough_margin), activity.getString(R.string.tip_take_in_money_message)};
        // Checked before the tap: opening the screen on its own must not raise this dialog.
        assertFalse(dialogSays(asks));
        AppUtils.lastClickTime = 0;
        activity.binding.llOpenPositionBtn.performClick();

        server.request("/api/v1/orders/create-order", "ORTEST");
        ServerReplies.await(() -> dialogSays(asks));
        assertTrue(dialogSays(asks));
    }

    /**
     * Walks every dialog Robolectric recorded and skips those no longer showing. Returns true as
     * soon as any text is found in a showing dialog's view tree, and false when nothing matches or
     * no dialog was shown.
     */
    private static boolean dialogSays(String... texts) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            for (String text : texts) {
                java.util.ArrayList<View> found = new java.util.ArrayList<>();
                dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) return true;
            }
        }
        return false;
    }

    @Test
    public void aLiveAccountsBestCouponIsBoundToTheOpenedOrder() {
        // a signed-in user trading on a live account, with order coupons switched on and the best coupon chosen by itself
        UserInfo user = new UserInfo();
        user.setUserToken("tok-4");
        user.setCurrencyCode("USD");
        user.setCurrentAccountMode("REAL_MONEY");
        // A single balance entry whose REAL_MONEY mode matches the current account mode set above.
        user.setAccountList(Arrays.asList(new BalanceInfo("AVAILABLE", "REAL_MONEY", 2L)));
        UserManager.getInstance().saveUserInfo(user);
        // The toggles are parsed from JSON as a server body would be, with only order_coupon
        // switched on.
        CountryConfigManager.getInstance().toggleInfo = new Gson().fromJson("{\"order_coupon\":true}", ToggleInfo.class);
        KeyValueStore.putBoolean("AUTO_SELECT_BEST", true, false);
        // Three stubs chained: the coupon list marking cash-1 as best, the created order or-3, and
        // the bind call made after it.
        server.answer("/api/v1/bonus/cash/list", ServerReplies.ok("[{\"id\":\"cash-1\",\"title\":\"10 USD cash\",\"status\":\"INIT\","
                        + "\"awardType\":\"cash\",\"isBest\":true,\"bonusAmount\":10}]"))
                .answer("/api/v1/orders/create-order", ServerReplies.ok("{\"orderId\":\"or-3\",\"instrumentSymbol\":\"ORTEST\",\"type\":\"SELL\","
                        + "\"status\":\"EXECUTED\",\"quantity\":0.25,\"leverage\":100,\"openingPrice\":1.1}"))
                .answer("/api/v1/bonus/order/bind", ServerReplies.ok("{\"orderId\":\"or-3\",\"bindCode\":\"cash-1\"}"));
        OpenPositionActivity activity = open();
        // The screen asks for coupons on its own at start, passing the symbol as a query
        // parameter.
        assertEquals("ORTEST", server.request("/api/v1/bonus/cash/list").getRequestUrl().queryParameter("symbol"));
        // the list the screen asks for at its start is dropped when it comes before the instrument (filterCoupons needs its type): asked again now
        activity.presenterHelper.getPresenter().getCoupons("ORTEST");
        // Polls until the best coupon, cash-1, has been picked from the second list without any
        // tap.
        ServerReplies.await(() -> "cash-1".equals(activity.getCouponId()));
        typeLots(activity, "0.25");
        AppUtils.lastClickTime = 0;
        activity.binding.llOpenPositionBtn.performClick();

        server.request("/api/v1/orders/create-order", "ORTEST");
        // The bind pairs the chosen coupon's id with or-3, the id from the create reply, so it can
        // only be sent after that reply.
        assertEquals("bindCode=cash-1&orderId=or-3", server.request("/api/v1/bonus/order/bind").getBody().readUtf8());
        ServerReplies.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    /** The order screen of ORTEST (sell), once its load has handed it the instrument (and with it the leverage). */
    private OpenPositionActivity open() {
        // The instrument is stubbed under its exact query, and quotations are answered with an
        // empty list, so only the seeded quote sets prices.
        server.answer("/api/v1/instruments/all?symbols=ORTEST", ServerReplies.ok("[{\"symbol\":\"ORTEST\",\"type\":\"FOREX\",\"currencyCode\":\"USD\",\"lotSize\":1000,\"decimalPlace\":4,"
                        + "\"stepLot\":0.01,\"minTradingQuantity\":0.01,\"maxTradingQuantity\":50,\"leverage\":0.01,\"spread\":0.0002,"
                        + "\"marginCalculationRule\":\"FOREX\",\"marginCurrencyCode\":\"USD\"}]"))
                .answer("/api/v1/instruments/quotations/all", ServerReplies.ok("[]"));
        // the instrument's quote, as the quote stream keeps it before the order screen opens
        TradeDataManager.Companion.shareManager().putQuotation(
                new Gson().fromJson("{\"symbol\":\"ORTEST\",\"sellPrice\":1.1000,\"buyPrice\":1.1002}", QuotationInfo.class), false);
        // Opened from the market on the sell side, so a market order uses the sell price.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenPositionActivity.class)
                .putExtra("param_symbol", "ORTEST").putExtra("param_order_direction", OrderDirection.SELL).putExtra("param_from", "market");
        OpenPositionActivity activity = Robolectric.buildActivity(OpenPositionActivity.class, intent).setup().get();
        // Leverage, lot limits and decimals come with the instrument, so nothing should be typed
        // or tapped before it arrives.
        ServerReplies.await(() -> activity.getInstrument() != null);
        return activity;
    }

    /** Typed key by key: the field takes no pasted text. */
    private static void typeLots(OpenPositionActivity activity, String lots) {
        // Reaches the lot view's own input through its binding. Appending char by char keeps the
        // field's per-key handling in play.
        Editable field = activity.binding.mlpvLotView.binding.etInput.getText();
        field.clear();
        for (char key : lots.toCharArray()) field.append(key);
    }

    /**
     * Depth-first search that returns the first view of the given class, the root included, or
     * null when there is none.
     */
    private static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean shown(String text) {
        // Only toasts whose view is a TextView are compared, on their full text. A toast with any
        // other view never matches.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() instanceof TextView && text.equals(((TextView) toast.getView()).getText().toString())) return true;
        }
        return false;
    }

    /** Opens the buy screen of PETEST on its pending tab, as the tab's tap does, with the instrument's pending band (buy 1.1002: limit to 1.0997, stop from 1.1007, 5% either way). */
    private OpenPositionActivity openPendingBuy() {
        // With maxPriceMarginRate 0.05 and defaultPendingPips 0.0005, a buy at 1.1002 allows limit
        // prices from about 1.0452 up to 1.0997, and stop prices from 1.1007 up to about 1.1552.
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
        // The same layout pass as on the plain screen, so the pending tab's view holder exists to
        // be tapped.
        RecyclerView tabs = activity.binding.dtlOrderType.findViewById(R.id.rvTabItem);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1080, 200);
        AppUtils.lastClickTime = 0;
        // Tapping tab 1 switches to pending, and the price field fills with its default.
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        return activity;
    }

    /**
     * Looks up etInput inside the given composite field, so one helper serves the lot, price and
     * take-profit views.
     */
    private static void type(View field, String text) {
        Editable input = ((EditText) field.findViewById(R.id.etInput)).getText();
        input.clear();
        for (char c : text.toCharArray()) input.append(String.valueOf(c));
    }

    private void tapBuy(OpenPositionActivity activity) {
        AppUtils.lastClickTime = 0;
        activity.binding.llOpenPositionBtn.performClick();
        // Waits with a bound of 1_000 for the create request. When the screen blocks a flagged
        // value the wait ends without one, and the caller's assertFalse holds.
        ServerReplies.await(() -> server.received("/api/v1/orders/create-order"), 1_000);
    }

    @Test
    public void thePendingTabSendsThePriceItsFieldShows() {
        OpenPositionActivity activity = openPendingBuy();
        // four spreads under the buy price
        assertEquals("1.0994", ((EditText) activity.binding.mpvLimitView.findViewById(R.id.etInput)).getText().toString());
        type(activity.binding.mlpvLotView, "0.25");
        tapBuy(activity);

        // 1.0994 is 1.1002 minus four spreads of 0.0002. It is below the buy price, so it goes out
        // as a LIMIT orderPrice alongside marketPrice 1.1002.
        assertEquals("marketPrice=1.1002&instrumentSymbol=PETEST&type=BUY&quantity=0.25&orderPrice=1.0994&orderPriceType=LIMIT&leverage=100",
                server.request("/api/v1/orders/create-order", "PETEST").getBody().readUtf8());
    }

    @Test
    public void aFlaggedLotPriceOrTakeProfitIsNotSent() {
        OpenPositionActivity activity = openPendingBuy();
        type(activity.binding.mlpvLotView, "60"); // above the range the field shows
        tapBuy(activity);
        // 60 is above the 50-lot maximum, so nothing reaches the server.
        assertFalse(server.received("/api/v1/orders/create-order"));

        type(activity.binding.mlpvLotView, "0.25");
        type(activity.binding.mpvLimitView, "1.5"); // in neither band
        tapBuy(activity);
        // 1.5 is above 1.1552, the top of the stop band, and above 1.0997, the top of the limit
        // band.
        assertFalse(server.received("/api/v1/orders/create-order"));

        // 1.12 falls inside the stop band of 1.1007 to about 1.1552, so the price itself now
        // passes.
        type(activity.binding.mpvLimitView, "1.12");
        activity.binding.switchTakeProfit.setChecked(true);
        type(activity.binding.mplTakeProfit, "1.05"); // under the buy price
        tapBuy(activity);
        // Once switched on, the take profit is checked as well, and 1.05 still keeps the request
        // from being sent.
        assertFalse(server.received("/api/v1/orders/create-order"));

        type(activity.binding.mplTakeProfit, "1.13");
        tapBuy(activity);
        // The only request the rule holds is this one: 1.12 as a STOP order, with takeProfitPrice
        // sent because the switch is on.
        assertEquals("marketPrice=1.1002&instrumentSymbol=PETEST&type=BUY&quantity=0.25&orderPrice=1.12&orderPriceType=STOP&takeProfitPrice=1.13&leverage=100",
                server.request("/api/v1/orders/create-order", "PETEST").getBody().readUtf8());
    }
}
