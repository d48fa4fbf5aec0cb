/*
 * Feeds answers directly to OrderSyncObserver and TradeDataObserver, then checks the shared
 * TradeDataManager and the OrderEvents posted on EventBus. Before each test the manager's orders
 * are emptied and the test registers as a subscriber. Each test uses its own symbol, because
 * instrument info stored by an earlier test stays in the manager.
 */
package app.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import trade.event.OrderEvent;

/** Loading the order list (ModeDispatcher 1 -> OrderSyncObserver -> TradeDataObserver): what the answers do to the order cache and the OrderEvent. */
@RunWith(RobolectricTestRunner.class)
public class OrderSyncObserverTest {

    /**
     * Every OrderEvent posted while this test is registered, in order.
     */
    private final List<OrderEvent> posted = new ArrayList<>();

    @Subscribe
    public void onOrderEvent(OrderEvent event) {
        posted.add(event);
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
        // The manager is a process-wide instance, so orders left by earlier tests are removed to
        // keep the counts exact.
        TradeDataManager.Companion.shareManager().setOrders(Collections.<OrderInfo>emptyList());
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * One order whose id is "o-" plus the symbol, returned in a mutable list.
     */
    private static List<OrderInfo> orders(String symbol) {
        OrderInfo order = new OrderInfo();
        order.setOrderId("o-" + symbol);
        order.setInstrumentSymbol(symbol);
        return new ArrayList<>(Arrays.asList(order));
    }

    /**
     * A server reply with only the success flag and the value set. Success false with a null value
     * stands for a refused answer.
     */
    private static BaseInfo<Object> answer(boolean successful, Object value) {
        BaseInfo<Object> info = new BaseInfo<>();
        info.setSuccessful(successful);
        info.setValue(value);
        return info;
    }

    @Test
    public void fetchedInstrumentsAreStoredAndTheOrdersPublished() {
        InstrumentInfo instrument = new Gson().fromJson("{\"symbol\":\"OSYNC1\"}", InstrumentInfo.class);
        // No region is stored (nobody logged in), so no symbol needs a quote first.
        new OrderSyncObserver(orders("OSYNC1"), 0).onNext(answer(true, Arrays.asList(instrument)));

        TradeDataManager manager = TradeDataManager.Companion.shareManager();
        assertNotNull(manager.getInstrumentInfo("OSYNC1"));
        assertEquals(1, manager.getOrdersByKey("OSYNC1").size());
        // The stored order holds the same instrument object that the answer carried.
        assertEquals(instrument, manager.getOrdersByKey("OSYNC1").get(0).instrumentInfo);
        assertEquals(1, posted.size());
    }

    @Test
    public void aRefusedInstrumentAnswerChangesNothing() {
        new OrderSyncObserver(orders("OSYNC2"), 0).onNext(answer(false, null));

        assertNull(TradeDataManager.Companion.shareManager().getInstrumentInfo("OSYNC2"));
        assertEquals(0, TradeDataManager.Companion.shareManager().getOrdersByKey("OSYNC2").size());
        assertEquals(0, posted.size());
    }

    @Test
    public void aFailedQuoteRequestStillPublishesTheOrders() {
        // Even when the quote request fails, the orders are stored and one event is posted.
        new TradeDataObserver(orders("OSYNC3"), 0).onError(new Throwable("timeout"));

        assertEquals(1, TradeDataManager.Companion.shareManager().getOrdersByKey("OSYNC3").size());
        assertEquals(1, posted.size());
    }
}
