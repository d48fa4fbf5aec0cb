/*
 * Drives the order-entry screen under Robolectric with a quote put into the shared trade data
 * manager, and with no server replies stubbed. openBuy points the network config at a domain built
 * from the default one, stores an OPTEST quote, launches the screen on the buy side and drains the
 * main looper. Each test then taps a tab or types a price and reads the action button's label.
 * forgetQuote removes the quote after every test because the manager outlives a single test.
 */
package com.zalnotix.module.trade.position.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.config.NetworkConfig;
import app.util.AppUtils;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import order.OrderDirection;

/** Entering an order: the side tabs switch buy/sell, and a typed pending price makes it a limit or a stop order. */
@RunWith(RobolectricTestRunner.class)
public class OpenPositionActivityTest {

    @After
    public void forgetQuote() {
        TradeDataManager.Companion.shareManager().quotations.remove("OPTEST");
    }

    private static OpenPositionActivity openBuy() {
        String host = NetworkConfig.defaultDomain();
        // The domain is configured before the activity is built, so the screen starts with one in
        // place.
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        QuotationInfo quote = new QuotationInfo();
        quote.setSymbol("OPTEST");
        // Buy 1.1002 over sell 1.1000. The pending-price test compares typed prices against the
        // buy price 1.1002.
        quote.setBuyPrice(new BigDecimal("1.1002"));
        quote.setSellPrice(new BigDecimal("1.1000"));
        TradeDataManager.Companion.shareManager().quotations.put("OPTEST", quote);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenPositionActivity.class)
                .putExtra("param_symbol", "OPTEST").putExtra("param_order_direction", OrderDirection.BUY);
        OpenPositionActivity activity = Robolectric.buildActivity(OpenPositionActivity.class, intent).setup().get();
        // Runs work posted during setup before anything is read from the screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theSellTabMakesItASellOrder() {
        OpenPositionActivity activity = openBuy();
        TextView button = activity.findViewById(R.id.tvOpenPositionBtn);
        assertEquals(activity.getString(R.string.all_buy), button.getText().toString());

        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        activity.findViewById(R.id.rbtnSell).performClick();

        assertEquals(OrderDirection.SELL, activity.getOrderDirection());
        assertEquals(activity.getString(R.string.all_sell), button.getText().toString());
    }

    @Test
    public void aPendingBuyBelowThePriceIsABuyLimitAndAboveItABuyStop() {
        OpenPositionActivity activity = openBuy();
        TextView button = activity.findViewById(R.id.tvOpenPositionBtn);
        RecyclerView tabs = activity.binding.dtlOrderType.findViewById(R.id.rvTabItem);
        // The tab strip is a RecyclerView. Without a measure and layout pass it binds no view
        // holders, and findViewHolderForAdapterPosition would return null.
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1080, 200);
        // The market tab shows no pending price; the pending tab does (the order screen sets no expiry).
        assertEquals(View.GONE, activity.binding.mpvLimitView.getVisibility());
        AppUtils.lastClickTime = 0; // the app-wide click guard
        // Position 1 is the pending tab; position 0, the market tab, is the one shown at start.
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(View.VISIBLE, activity.binding.mpvLimitView.getVisibility());
        assertFalse(activity.binding.pendingExpireView.isShown());

        // Typed key by key into the pending price.
        Editable price = ((EditText) activity.binding.mpvLimitView.findViewById(R.id.etInput)).getText();
        // Each piece is appended separately, as key presses would arrive, so every listener on the
        // field sees each step.
        price.clear();
        price.append("1").append(".").append("0").append("9");
        assertEquals("1.09", activity.getOrderPriceText());
        // 1.09 is below the buy price 1.1002, so the order becomes a buy limit.
        assertEquals(activity.getString(R.string.buy_limit), button.getText().toString());

        price.clear();
        price.append("1").append(".").append("2");
        // 1.2 is above 1.1002, so the same field now gives a buy stop. The label follows the edit
        // with no further tap.
        assertEquals(activity.getString(R.string.buy_stop), button.getText().toString());
    }
}
