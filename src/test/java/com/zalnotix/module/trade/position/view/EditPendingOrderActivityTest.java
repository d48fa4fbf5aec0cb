/*
 * Tests of the pending-order edit screen. openWithOrder builds the activity with an edit action, a
 * symbol and an order id, then hands it what the presenter would: the price limits, then a BUY
 * PENDING order of 1.00 lots at 1.1500 with its instrument. The tests then check the current price
 * shown, that going back without edits finishes, that a changed price asks in a dialog instead,
 * and that the plus button steps the price by one tick.
 */
package com.zalnotix.module.trade.position.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.config.NetworkConfig;

import be.EditAction;

import com.google.gson.Gson;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.PriceLimitInfo;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import order.OrderDirection;
import order.OrderStatus;

/** Editing a pending order: the current price it opens at shows; the loaded price and lots count as unchanged; a newly typed price asks before leaving. */
@RunWith(RobolectricTestRunner.class)
public class EditPendingOrderActivityTest {

    private static EditPendingOrderActivity openWithOrder() {
        String host = NetworkConfig.defaultDomain();
        // The network config gets a domain before the screen builds its network objects.
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPendingOrderActivity.class)
                .putExtra("ORDER_STATE", EditAction.EditOpenBuy).putExtra("SYMBOL", "EPTEST").putExtra("ORDER_ID", "p-3");
        EditPendingOrderActivity activity = Robolectric.buildActivity(EditPendingOrderActivity.class, intent).setup().get();
        OrderInfo info = new OrderInfo();
        info.setOrderId("p-3");
        info.setInstrumentSymbol("EPTEST");
        info.setType(OrderDirection.BUY);
        info.setStatus(OrderStatus.PENDING);
        info.setQuantity(new BigDecimal("1.00"));
        info.setOrderPrice(new BigDecimal("1.1500"));
        // 1.2002 is the buy price a BUY would open at now, the value the first test expects on
        // screen.
        info.setCurrentBuyPrice(new BigDecimal("1.2002"));
        info.setLeverage(new BigDecimal("100"));
        OrderDetailsInfo details = OrderDetailsInfo.createOrderDetailsInfo(info);
        // A lot step of 0.01 with scale 2 matches the lots shown as 1.00.
        details.instrumentInfo = new Gson().fromJson("{\"symbol\":\"EPTEST\",\"stepLot\":0.01,\"lotScale\":2,"
                + "\"minTradingQuantity\":0.01,\"maxTradingQuantity\":50,\"lotSize\":1000}", InstrumentInfo.class);
        // What the presenter hands the screen once the order is loaded: the pending price's limits, then the order.
        activity.setOrderPriceLimits(
                new PriceLimitInfo(4, new BigDecimal("1.1992"), new BigDecimal("1.0800"), new BigDecimal("0.0001")),
                new PriceLimitInfo(4, new BigDecimal("1.3200"), new BigDecimal("1.2012"), new BigDecimal("0.0001")));
        // The limits are set before the order, matching the order the presenter uses.
        activity.showOrderDetails(details);
        // Idling lets posted view updates land before a test reads the fields.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void showsTheCurrentPriceABuyOpensAt() {
        EditPendingOrderActivity activity = openWithOrder();
        // The presenter gets 1.2002 and 1.2000; for a BUY the screen must show the first, 1.2002.
        activity.presenterHelper.getPresenter().bindPrice(new BigDecimal("1.2002"), new BigDecimal("1.2000"));
        activity.presenterHelper.getPresenter().details(activity.getOrderDetails().orderInfo, activity.getOrderDetails().instrumentInfo);
        assertEquals("1.2002", activity.binding.currentPriceText.getText().toString());
    }

    @Test
    public void leavingUneditedClosesTheScreen() {
        EditPendingOrderActivity activity = openWithOrder();
        // Nothing was changed, so leaving needs no confirmation.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewPriceAsksBeforeLeaving() {
        EditPendingOrderActivity activity = openWithOrder();
        // Typed key by key.
        Editable price = ((EditText) activity.binding.pendingPriceView.findViewById(R.id.etInput)).getText();
        // Removing the last 0 and typing 5 turns 1.1500 into 1.1505, which differs from the loaded
        // price.
        price.delete(price.length() - 1, price.length());
        price.append("5");

        // A changed price makes back open a dialog instead of finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void plusStepsAFractionalPriceUpByOneTick() {
        EditPendingOrderActivity activity = openWithOrder();
        EditText price = activity.binding.pendingPriceView.findViewById(R.id.etInput);
        assertEquals("1.1500", price.getText().toString());
        // Tapped: pressed and let go.
        View plus = activity.binding.pendingPriceView.findViewById(R.id.rlAdd);
        long now = SystemClock.uptimeMillis();
        // Press and release go straight to the plus view at its local point (1, 1) with the same
        // time, making one tap.
        plus.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        plus.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0));
        // One tap adds one ten-thousandth: 1.1500 becomes 1.1501.
        assertEquals("1.1501", price.getText().toString());
    }
}
