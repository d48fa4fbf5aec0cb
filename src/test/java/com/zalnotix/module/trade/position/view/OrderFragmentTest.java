/*
 * Mounts the positions list fragment in a bare FragmentActivity and reads the rows its adapter
 * holds, after the shared trade data manager has been filled with orders. The EXECUTED list groups
 * orders into one row per symbol and side. The PENDING list gives each order its own row and
 * reloads when a create event is posted. The activity controller is a field so that forgetOrders
 * can destroy it after each test, and it empties the shared orders at the same time.
 */
package com.zalnotix.module.trade.position.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.trade.model.PositionOrderInfo;
import com.zalnotix.module.trade.trade.view.OrderAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import order.OrderDirection;
import order.OrderStatus;
import trade.event.OrderEvent;

/** The positions tabs' lists: open positions grouped per symbol and side, pending orders one a row, refreshed by an order push. */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    /**
     * One controller per test instance. setup runs in rows or in the test itself, and destroy runs
     * in forgetOrders.
     */
    private final ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class);

    @After
    public void forgetOrders() {
        TradeDataManager.Companion.shareManager().setOrders(Collections.emptyList());
        screen.destroy(); // the lists leave the event bus
    }

    /**
     * Every order gets a fixed 0.1 quantity. The time string is what orders rows newest first.
     */
    private static OrderInfo order(String id, String symbol, OrderDirection side, OrderStatus status, String time) {
        OrderInfo info = new OrderInfo();
        info.setOrderId(id);
        info.setInstrumentSymbol(symbol);
        info.setType(side);
        info.setStatus(status);
        info.setQuantity(new BigDecimal("0.1"));
        info.setOrderDatetime(time);
        return info;
    }

    @SuppressWarnings("unchecked")
    private List<PositionOrderInfo> rows(OrderStatus status) {
        // Each test fills the manager before calling this.
        FragmentActivity activity = screen.setup().get();
        OrderFragment fragment = OrderFragment.Companion.instance(status);
        // commitNow attaches the fragment at once. Idling the looper then lets any posted first
        // load finish.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        // getData is cast through List<?> to the row type. Copying it into a new list keeps the
        // rows as they stand at this moment.
        return new ArrayList<>((List<PositionOrderInfo>) (List<?>) ((OrderAdapter) list.getAdapter()).getData());
    }

    @Test
    public void openPositionsAreGroupedPerSymbolAndSideNewestFirst() {
        TradeDataManager.Companion.shareManager().setOrders(Arrays.asList(
                order("1", "EURUSD", OrderDirection.BUY, OrderStatus.EXECUTED, "2026-12-01T10:00:00"),
                order("2", "GBPUSD", OrderDirection.SELL, OrderStatus.EXECUTED, "2026-12-02T10:00:00"),
                order("3", "EURUSD", OrderDirection.BUY, OrderStatus.EXECUTED, "2026-12-03T10:00:00"),
                order("4", "EURUSD", OrderDirection.SELL, OrderStatus.EXECUTED, "2026-11-30T10:00:00"),
                order("5", "USDJPY", OrderDirection.BUY, OrderStatus.PENDING, "2026-12-04T10:00:00")));

        // Order 5 is pending and left out. Orders 1 and 3 share EURUSD buy, so four executed
        // orders make three rows.
        List<PositionOrderInfo> rows = rows(OrderStatus.EXECUTED);
        assertEquals(3, rows.size());
        assertEquals("EURUSD", rows.get(0).getSymbol());
        assertEquals(OrderDirection.BUY, rows.get(0).getDirection());
        // Within a group the newest order, 3, comes first.
        assertEquals("3", rows.get(0).getOrders().get(0).orderInfo.getOrderId());
        assertEquals(2, rows.get(0).getOrders().size());
        // Rows of one symbol stay together: the EURUSD sell comes before GBPUSD even though its
        // order is older.
        assertEquals(OrderDirection.SELL, rows.get(1).getDirection());
        assertEquals("GBPUSD", rows.get(2).getSymbol());
        // Only the first row of several orders offers the batch TP/SL tip.
        assertTrue(rows.get(0).isShowBatchTpslTip());
        assertFalse(rows.get(1).isShowBatchTpslTip());
    }

    @Test
    public void pendingOrdersAreOneARowAndAPushRefreshesThem() {
        TradeDataManager manager = TradeDataManager.Companion.shareManager();
        manager.setOrders(Arrays.asList(
                order("5", "USDJPY", OrderDirection.BUY, OrderStatus.PENDING, "2026-12-04T10:00:00"),
                order("6", "USDJPY", OrderDirection.BUY, OrderStatus.PENDING, "2026-12-05T10:00:00")));
        FragmentActivity activity = screen.setup().get();
        OrderFragment fragment = OrderFragment.Companion.instance(OrderStatus.PENDING);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        OrderAdapter adapter = (OrderAdapter) ((RecyclerView) fragment.requireView().findViewById(R.id.recyclerView)).getAdapter();
        // Two pending orders with the same symbol and side still make two rows.
        assertEquals(2, adapter.getData().size());

        // A new pending order arrives, as the trade socket posts it.
        manager.setOrders(Arrays.asList(
                order("5", "USDJPY", OrderDirection.BUY, OrderStatus.PENDING, "2026-12-04T10:00:00"),
                order("6", "USDJPY", OrderDirection.BUY, OrderStatus.PENDING, "2026-12-05T10:00:00"),
                order("7", "EURUSD", OrderDirection.SELL, OrderStatus.PENDING, "2026-12-06T10:00:00")));
        // The manager is updated before the post, and the event only triggers the reload that
        // picks up order 7.
        OrderEvent.postCreate("7", "EURUSD", OrderStatus.PENDING);
        ShadowLooper.idleMainLooper();
        assertEquals(3, adapter.getData().size());
        // Order 7 has the latest time, so it heads the list.
        assertEquals("7", ((PositionOrderInfo) adapter.getData().get(0)).getOrders().get(0).orderInfo.getOrderId());

        // A close concerns the open positions only: the pending list stays as it is.
        manager.setOrders(Collections.emptyList());
        // The manager is emptied before the close event. The count staying at 3 shows that the
        // pending list did not reload on it.
        OrderEvent.postClose("1", "EURUSD");
        ShadowLooper.idleMainLooper();
        assertEquals(3, adapter.getData().size());
    }
}
