package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import order.OrderDirection;

/** Jobs: the trade list's rows and the account banner hand their taps to their dispatcher cases. */
@RunWith(RobolectricTestRunner.class)
public class TradeWidgetClicksTest {

    private Activity activity;

    @Before
    public void screen() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppUtils.lastClickTime = 0; // the app-wide click guard
    }

    private static CategoriesMultipleItem row(String symbol) {
        QuotationInfo quote = new QuotationInfo();
        quote.setSymbol(symbol);
        CategoriesMultipleItem item = new CategoriesMultipleItem();
        item.mQuotationInfo = quote;
        return item;
    }

    private String startedScreen() {
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started.getComponent().getClassName() + " " + started.getStringExtra("extra_symbol");
    }

    @Test
    public void pointRowOpensDetails() {
        TradeItemPointView view = new TradeItemPointView(activity, null);
        view.setItem(row("EURUSD"));
        view.initListener(); // as the list adapter binds the row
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
        ShadowLooper.idleMainLooper();
        // an earlier test's request failing off the network may toast after it: look among all shown
        List<String> shown = new ArrayList<>();
        for (Toast toast : shadowOf(activity.getApplication()).getShownToasts()) shown.add(((TextView) toast.getView()).getText().toString());
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.trade_pair_stop)));
    }

    @Test
    public void simpleRowOpensDetails() {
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
        view.getOrderList().add(OrderDetailsInfo.createOrderDetailsInfo(order));
        view.getOrderList().add(OrderDetailsInfo.createOrderDetailsInfo(order));
        view.findViewById(R.id.ivAllClose).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("CloseBatchPositionDialog"));
    }

    @Test
    public void accountBannerOpensItsPage() {
        AccountExceptionView banner = new AccountExceptionView(activity);
        banner.setMessage("https://app.example/h5/account");
        banner.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zalnotix.module.core.web.WebActivity", started.getComponent().getClassName());
    }
}
