/*
 * Gives ConsumerActionDispatcher of kind 7 query results holding one order and checks which screen
 * it starts. A PENDING order opens PositionsOrderInfoActivity with the order's own id. An EXECUTED
 * order opens PositionsInfoActivity with the id passed at construction and the order's symbol. A
 * result with no value starts nothing.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.position.view.PositionsInfoActivity;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.trade.view.PositionsOrderInfoActivity;

import java.util.Collections;
import java.util.List;

import order.OrderStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderLookupResultTest {

    /**
     * Builds a result holding a single order, which supplies the status, id and symbol that the
     * started screens receive.
     */
    private static BaseInfo<List<OrderInfo>> found(OrderStatus status) {
        OrderInfo order = new OrderInfo();
        order.setOrderId("77");
        order.setInstrumentSymbol("EURUSD");
        order.setStatus(status);
        BaseInfo<List<OrderInfo>> info = new BaseInfo<>();
        info.setValue(Collections.singletonList(order));
        return info;
    }

    @Test
    public void theOrderStatusPicksTheDetailScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // ConsumerActionDispatcher(7) is the result handler TradeProviderImpl.openTradeDetail subscribes to queryOrders(id).
        new ConsumerActionDispatcher(7, activity, "s-1").accept(found(OrderStatus.PENDING));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PositionsOrderInfoActivity.class.getName(), next.getComponent().getClassName());
        // A pending order is identified by its own id "77" under the extra OrderId.
        assertEquals("77", next.getStringExtra("OrderId"));

        new ConsumerActionDispatcher(7, activity, "s-1").accept(found(OrderStatus.EXECUTED));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PositionsInfoActivity.class.getName(), next.getComponent().getClassName());
        // An executed order gets "s-1", the id passed to the dispatcher, under the differently
        // cased key orderId.
        assertEquals("s-1", next.getStringExtra("orderId"));
        assertEquals("EURUSD", next.getStringExtra("symbol"));

        // No order found opens nothing.
        new ConsumerActionDispatcher(7, activity, "s-1").accept(new BaseInfo<List<OrderInfo>>());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
