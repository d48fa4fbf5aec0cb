/*
 * Launches PositionsOrderInfoActivity for an order seeded in the shared TradeDataManager. It then
 * pushes details for that order into the hosted PositionsOrderInfoFragment twice, first as pending
 * and then as executed. For the pending order the test expects the order id to be shown, take
 * profit to read as unset, and the activity to stay open. For the executed order it expects the
 * activity to finish and the manager's stored copy to carry the executed status. Both passes build
 * their data from the same helper, which changes only the status. The After hook empties the
 * manager's orders so the seeded order does not reach other tests that use the singleton.
 */
package com.zalnotix.module.trade.trade.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.config.NetworkConfig;

import com.google.gson.Gson;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.position.view.PositionsOrderInfoFragment;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import order.OrderDirection;
import order.OrderStatus;

/** Pending order info: shows the order handed to it and closes once the order has executed. */
@RunWith(RobolectricTestRunner.class)
public class PositionsOrderInfoActivityTest {

    @After
    public void forgetOrders() {
        // setOrders replaces the whole list, so every order seeded by any test in this class goes.
        TradeDataManager.Companion.shareManager().setOrders(Collections.emptyList());
    }

    /**
     * Builds order po-1 with fixed price, quantity and leverage and no take profit set. Only the
     * status varies, so both passes describe the same order.
     */
    private static OrderInfo order(OrderStatus status) {
        OrderInfo info = new OrderInfo();
        info.setOrderId("po-1");
        info.setInstrumentSymbol("EURUSD");
        info.setType(OrderDirection.BUY);
        info.setStatus(status);
        info.setQuantity(new BigDecimal("0.10"));
        info.setOrderPrice(new BigDecimal("1.15004"));
        info.setCurrentBuyPrice(new BigDecimal("1.2002"));
        info.setOrderDatetime("2026-12-04T10:00:00");
        info.setLeverage(new BigDecimal("100"));
        return info;
    }

    // The details the presenter's request would return.
    private static OrderDetailsInfo details(OrderStatus status) {
        OrderDetailsInfo details = OrderDetailsInfo.createOrderDetailsInfo(order(status));
        // Unlike the closed-position data, this instrument also carries a margin currency and a
        // formula. Gson fills only the listed fields.
        details.instrumentInfo = new Gson().fromJson("{\"symbol\":\"EURUSD\",\"currencyCode\":\"USD\",\"marginCurrencyCode\":\"EUR\",\"formula\":\"FOREX\",\"lotSize\":1000}", InstrumentInfo.class);
        return details;
    }

    @Test
    public void showsThePendingOrderAndClosesOnceExecuted() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        TradeDataManager manager = TradeDataManager.Companion.shareManager();
        // The order is seeded before launch. The extra key here is "OrderId" with a capital O,
        // unlike the "orderId" key the close screen uses.
        manager.setOrders(Collections.singletonList(order(OrderStatus.PENDING)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PositionsOrderInfoActivity.class).putExtra("OrderId", "po-1");
        ActivityController<PositionsOrderInfoActivity> controller = Robolectric.buildActivity(PositionsOrderInfoActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        PositionsOrderInfoActivity activity = controller.get();
        PositionsOrderInfoFragment fragment = activity.getFragment();
        // The fragment is already added once setup returns, so its view can be read directly.
        assertTrue(fragment.isAdded());

        // No looper idle follows, so the assertions below expect showOrderDetails to update the
        // views synchronously.
        fragment.showOrderDetails(details(OrderStatus.PENDING));
        assertEquals("po-1", ((TextView) fragment.requireView().findViewById(R.id.tvOrderId)).getText().toString());
        assertEquals(activity.getString(R.string.all_unset),
                ((TextView) fragment.requireView().findViewById(R.id.tvTakeProfit)).getText().toString());
        assertFalse(activity.isFinishing());

        // The same order id, now executed, makes the activity finish without any further input.
        fragment.showOrderDetails(details(OrderStatus.EXECUTED));
        assertTrue(activity.isFinishing());
        // The stored order's status reads executed after the second showOrderDetails call.
        assertEquals(OrderStatus.EXECUTED, manager.findOrder("po-1").orderInfo.getStatus());
        controller.pause().stop().destroy();
    }
}
