/*
 * Exercises PositionsInfoActivity and its PositionsInfoFragment on one executed order, pi-1.
 * open() seeds the shared manager with a PITEST quote and the order, then launches the screen with
 * extras naming both. It then hands the fragment details directly, in place of the presenter's
 * network request. The tests drive clicks and EventBus pushes and read views, the clipboard,
 * started intents and shown dialogs. A launch with no matching order in the manager finishes the
 * activity at once.
 */
package com.zalnotix.module.trade.position.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.config.NetworkConfig;
import app.util.AppUtils;
import app.util.ActivityStackManager;

import com.google.gson.Gson;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import order.OrderDirection;
import order.OrderEventType;
import order.OrderStatus;
import trade.event.OrderEvent;

/** Open position info: shows the executed order from TradeDataManager, follows its TP/SL edits, copies its id, opens the TP/SL form, explains its tip labels and tells when it is closed. */
@RunWith(RobolectricTestRunner.class)
public class PositionsInfoActivityTest {

    /**
     * The order list and PITEST quote live in the shared manager; clearing them here is also what
     * leaves the last test with no pi-1 to show.
     */
    @After
    public void forgetOrders() {
        TradeDataManager.Companion.shareManager().setOrders(Collections.emptyList());
        TradeDataManager.Companion.shareManager().quotations.remove("PITEST");
    }

    /**
     * A BUY at 1.15000 with current buy 1.20020 and sell 1.20000 (a 0.00020 spread); every price
     * has five decimals.
     */
    private static OrderInfo order() {
        OrderInfo info = new OrderInfo();
        info.setOrderId("pi-1");
        info.setInstrumentSymbol("PITEST");
        info.setType(OrderDirection.BUY);
        info.setStatus(OrderStatus.EXECUTED);
        info.setQuantity(new BigDecimal("0.10"));
        info.setLeverage(new BigDecimal("100"));
        info.setOpeningPrice(new BigDecimal("1.15000"));
        info.setCurrentBuyPrice(new BigDecimal("1.20020"));
        info.setCurrentSellPrice(new BigDecimal("1.20000"));
        info.setOpeningDatetime("2026-12-04T10:00:00");
        return info;
    }

    /**
     * The extras name the same id and symbol as order(), which is how the screen finds the stored
     * order.
     */
    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), PositionsInfoActivity.class)
                .putExtra("orderId", "pi-1").putExtra("symbol", "PITEST");
    }

    /**
     * Kept as a field so tests can tear down the activity that open() built.
     */
    private ActivityController<PositionsInfoActivity> controller;

    /** Opens the screen on the stored order and gives it the details the presenter's request would return. */
    private PositionsInfoFragment open(OrderInfo stored) {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        // Clears the stack manager's singleton first so that init registers it with this test's
        // application and not one from an earlier test.
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        TradeDataManager manager = TradeDataManager.Companion.shareManager();
        // The cached quote gives prices their scale.
        QuotationInfo quote = new QuotationInfo();
        quote.setSymbol("PITEST");
        quote.setBuyPrice(new BigDecimal("1.20020"));
        quote.setSellPrice(new BigDecimal("1.20000"));
        manager.quotations.put("PITEST", quote);
        // The stored object itself is placed in the manager, so a test can change it later and a
        // push makes the screen reread it.
        manager.setOrders(Collections.singletonList(stored));
        controller = Robolectric.buildActivity(PositionsInfoActivity.class, intent()).setup();
        ShadowLooper.idleMainLooper();
        // The activity hosts the fragment in flContent; a null here means the screen finished or
        // never attached it.
        PositionsInfoFragment fragment = (PositionsInfoFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.flContent);
        assertNotNull(fragment);

        // The details the presenter's request would return.
        OrderDetailsInfo details = OrderDetailsInfo.createOrderDetailsInfo(order());
        // The instrument is parsed from JSON into details.instrumentInfo, with FOREX formula, USD
        // quote currency, EUR margin currency and a lot size of 1000.
        details.instrumentInfo = new Gson().fromJson("{\"symbol\":\"PITEST\",\"currencyCode\":\"USD\",\"marginCurrencyCode\":\"EUR\",\"formula\":\"FOREX\",\"lotSize\":1000}", InstrumentInfo.class);
        fragment.showOrderDetails(details);
        return fragment;
    }

    @Test
    public void showsTheOpenPositionFollowsItsEditsAndTellsWhenClosed() {
        TradeDataManager manager = TradeDataManager.Companion.shareManager();
        OrderInfo stored = order();
        PositionsInfoFragment fragment = open(stored);
        PositionsInfoActivity activity = controller.get();
        TextView takeProfit = fragment.requireView().findViewById(R.id.tvTakeProfit);
        assertEquals("pi-1", ((TextView) fragment.requireView().findViewById(R.id.tvOrderId)).getText().toString());
        // No take-profit set yet, so the label shows the all_unset string.
        assertEquals(activity.getString(R.string.all_unset), takeProfit.getText().toString());

        // A take-profit set elsewhere: the modify push copies it from the stored order.
        stored.setTakeProfitPrice(new BigDecimal("1.25"));
        OrderEvent modify = new OrderEvent();
        modify.type = OrderEventType.MODIFY;
        modify.orderId = "pi-1";
        EventBus.getDefault().post(modify);
        // 1.25 is shown as 1.25000, padded to the five decimals of the cached PITEST quote.
        assertEquals("1.25000", takeProfit.getText().toString());

        // A tap on the order id copies it.
        AppUtils.lastClickTime = 0; // the app-wide click guard
        fragment.requireView().findViewById(R.id.tvOrderId).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the end of the clip is checked, so any text placed before the id still passes.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("pi-1"));

        // The edit button opens the TP/SL form for this position.
        AppUtils.lastClickTime = 0;
        fragment.requireView().findViewById(R.id.tvOrderEdit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdatePositionsActivity.class.getName(), edit.getComponent().getClassName());
        // The form receives the id under ORDER_ID, unlike the orderId extra this screen itself
        // reads.
        assertEquals("pi-1", edit.getStringExtra("ORDER_ID"));

        // Closed elsewhere: the order leaves the manager and the screen tells the user.
        manager.removeOrder("pi-1");
        OrderEvent.postClose("pi-1", "PITEST");
        ShadowLooper.idleMainLooper();
        Dialog closed = ShadowDialog.getLatestDialog();
        assertNotNull(closed);
        assertTrue(closed.isShowing());
        // Walks the activity through pause, stop and destroy so it does not outlive the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void theTipLabelsShowTheirTips() {
        PositionsInfoFragment fragment = open(order());
        assertTipShown(fragment, R.id.imgOpenClose, fragment.getString(R.string.position_move_open_des));
        assertTipShown(fragment, R.id.tvCurrentPriceDesc, fragment.getString(R.string.excuted_order_price_desc));
        // an instrument charged on the whole amount gets the full overnight text
        assertTipShown(fragment, R.id.tvOvernightFundingDesc, fragment.getString(R.string.trade_info_overnight_funding) + "\n"
                + fragment.getString(R.string.trade_info_overnight_funding_full_new));
        controller.pause().stop().destroy();
    }

    /**
     * Clicks a label and requires its tip text among the showing dialogs' tvContent views.
     */
    private static void assertTipShown(PositionsInfoFragment fragment, int label, String tip) {
        AppUtils.lastClickTime = 0; // the app-wide click guard
        fragment.requireView().findViewById(label).performClick();
        // the details request fails off the network meanwhile: look among all shown dialogs
        List<String> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView content = dialog.findViewById(com.zalnotix.module.core.R.id.tvContent);
            // Dialogs without a tvContent view, or already dismissed, are skipped.
            if (content != null && dialog.isShowing()) shown.add(content.getText().toString());
        }
        // The collected texts serve as the failure message, so a mismatch shows what was actually
        // displayed.
        assertTrue(shown.toString(), shown.contains(tip));
    }

    @Test
    public void aPositionNoLongerOpenLeavesAtOnce() {
        // No order is stored under pi-1 here, so the screen finishes during setup.
        PositionsInfoActivity activity = Robolectric.buildActivity(PositionsInfoActivity.class, intent()).setup().get();
        assertTrue(activity.isFinishing());
    }
}
