/*
 * Creates each widget in a Robolectric activity and checks what its tap leads to: a started screen
 * read from the activity's shadow, a dialog or dialog fragment, a toast, or a callback. The
 * before-method builds a fresh activity and resets the shared click timestamp so each test's first
 * tap counts. Rows are made with only a symbol. Several tests call initListener by hand, as the
 * list adapter would, before clicking.
 */
package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import app.trade.callbacks.PositionCallback;
import app.util.AppUtils;
import app.util.ActivityStackManager;

import java.math.BigDecimal;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import order.OrderDirection;

/** Jobs: the trade list's rows, the account banner, quick trade's advance button and the quick close label hand their taps to their dispatcher cases. */
@RunWith(RobolectricTestRunner.class)
public class TradeWidgetClicksTest {

    private Activity activity;

    @Before
    public void screen() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppUtils.lastClickTime = 0; // the app-wide click guard
    }

    /**
     * A list row that holds only a quote with its symbol; that symbol is what the details screen
     * receives.
     */
    private static CategoriesMultipleItem row(String symbol) {
        QuotationInfo quote = new QuotationInfo();
        quote.setSymbol(symbol);
        CategoriesMultipleItem item = new CategoriesMultipleItem();
        item.mQuotationInfo = quote;
        return item;
    }

    /**
     * Joins the next started screen's class name and its extra_symbol, so one string check covers
     * both.
     */
    private String startedScreen() {
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started.getComponent().getClassName() + " " + started.getStringExtra("extra_symbol");
    }

    @Test
    public void pointRowOpensDetails() {
        TradeItemPointView view = new TradeItemPointView(activity, null);
        view.setItem(row("EURUSD"));
        view.initListener(); // as the list adapter binds the row
        // The click goes to the row view itself, where initListener attached its handler.
        view.performClick();
        assertEquals("com.zalnotix.module.trade.trade.view.TradeDetailsActivity EURUSD", startedScreen());
    }

    @Test
    public void pointStatusIconTellsWhetherTradable() {
        TradeItemPointView view = new TradeItemPointView(activity, null);
        view.setStatus(1);
        view.initListener();
        BaseApplication.instance.isForeground = true; // toasts show only in the foreground
        view.findViewById(R.id.ivSymbolStatus).performClick();
        // Runs the posted work so the toast is recorded before the shown toasts are read.
        ShadowLooper.idleMainLooper();
        // an earlier test's request failing off the network may toast after it: look among all shown
        List<String> shown = new ArrayList<>();
        // Each toast's view is read as a TextView to get its text.
        for (Toast toast : shadowOf(activity.getApplication()).getShownToasts()) shown.add(((TextView) toast.getView()).getText().toString());
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.trade_pair_stop)));
    }

    @Test
    public void simpleRowOpensDetails() {
        // This row takes an attribute set, built empty by Robolectric, and its item field is set
        // directly.
        TradeItemSimpleView view = new TradeItemSimpleView(activity, Robolectric.buildAttributeSet().build());
        view.item = row("XAUUSD");
        view.initListener();
        view.performClick();
        assertEquals("com.zalnotix.module.trade.trade.view.TradeDetailsActivity XAUUSD", startedScreen());
    }

    @Test
    public void closeAllAsksToCloseTheRowsOrders() {
        TradeItemOrdersView view = new TradeItemOrdersView(activity);
        view.setMSymbol("EURUSD");
        view.setOrderDirection(OrderDirection.BUY);
        OrderInfo order = new OrderInfo();
        order.setType(OrderDirection.BUY);
        // Two entries, both created from the same BUY order, fill the list that close-all acts on.
        view.getOrderList().add(OrderDetailsInfo.createOrderDetailsInfo(order));
        view.getOrderList().add(OrderDetailsInfo.createOrderDetailsInfo(order));
        view.findViewById(R.id.ivAllClose).performClick();
        ShadowLooper.idleMainLooper();
        // The setup builds an AppCompatActivity, which is a FragmentActivity, so the cast is safe
        // to make; the dialog is looked up by its tag after idling.
        assertNotNull(((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("CloseBatchPositionDialog"));
    }

    @Test
    public void accountBannerOpensItsPage() {
        AccountExceptionView banner = new AccountExceptionView(activity);
        banner.setMessage("https://app.example/h5/account");
        // The banner itself is clicked, with a web address as its message, and the check is only
        // that the web screen starts.
        banner.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zalnotix.module.core.web.WebActivity", started.getComponent().getClassName());
    }

    @Test
    public void quickTradeAdvanceOpensTheOrderWithItsLotsAndLeverage() {
        // No instrument is set on this view; only the leverage is set before advance is tapped.
        QuickTradeView view = new QuickTradeView(activity);
        List<String> opened = new ArrayList<>();
        view.setOnQuickTradeListener(new PositionCallback() {
            @Override
            public void onStateChanged(int leverage, BigDecimal lots, boolean openBuy) {
                opened.add(leverage + " " + lots + " " + openBuy);
            }

            @Override
            public void onPositionUpdated(BigDecimal price, boolean flag, BigDecimal volume, String symbol, BigDecimal extra) {
            }

            @Override
            public void onAmountUpdated(BigDecimal amount) {
            }

            @Override
            public void onStarted() {
            }
        });
        view.setLeverage(50);
        view.getBinding().ivAdvance.performClick();
        // The list string shows one call that passed leverage 50, lots 1 and openBuy false.
        assertEquals("[50 1 false]", opened.toString());
    }

    @Test
    public void quickCloseLabelExplainsQuickClose() {
        // the stack singleton follows this test's application, which tracks each created activity
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        // The activity is built after init, so the newly initialised stack records it.
        Activity top = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QuickCloseView view = new QuickCloseView(top, null);
        view.getBinding().tvQuickClose.performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // explaining only: the switch-on button stays hidden
        assertEquals(View.GONE, shown.findViewById(R.id.btnConfirm).getVisibility());
        shown.dismiss();
    }
}
