/*
 * Exercises OrderRemoveAction through an OrderAdapter in two ways under Robolectric. The first
 * test hosts an OrderFragment for executed orders, appends a card the shared TradeDataManager does
 * not hold, and asks to remove an out-of-range position, which should rebuild the list from the
 * emptied manager. The second binds four pending cards to a bare RecyclerView and captures the
 * close callbacks of the second and third cards before either runs. It then checks that invoking
 * them in turn removes exactly those two cards, even though positions shift after the first
 * removal. Both tests idle the main looper so that binding and posted work finish before they read
 * the views.
 */
package com.zalnotix.module.trade.trade.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.position.view.OrderFragment;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.PositionOrderInfo;
import com.zalnotix.module.trade.widgets.PositionItemOrderCardView;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import order.OrderDirection;
import order.OrderStatus;

/** Job: a closed card is taken out of the list (OrderAdapter -> OrderRemoveAction); one that can't be makes the order list reload (-> OrderListPresenter). */
@RunWith(RobolectricTestRunner.class)
public class OrderRemoveActionTest {

    @Test
    public void failedRemovalReloadsOrderList() {
        // This must run before the fragment is built, because the reload behind the final
        // assertion rebuilds from whatever the shared manager holds. An order left over from
        // another test would make the list non-empty.
        TradeDataManager.Companion.shareManager().clearOrders(); // the manager holds no order (earlier tests may leave some)
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderFragment fragment = OrderFragment.Companion.instance(OrderStatus.EXECUTED);
        // commitNow attaches the fragment synchronously so that requireView works. Idling the
        // looper then lets the fragment finish setting up its list and adapter.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        OrderAdapter adapter = (OrderAdapter) list.getAdapter();
        // A card the manager no longer holds; removing position 5 fails.
        adapter.getData().add(new PositionOrderInfo("EURUSD", OrderDirection.BUY, OrderStatus.EXECUTED, new ArrayList<>(), false, false));
        // Position 5 is past the end of data that has far fewer than six entries, so the removal
        // fails and the action falls back to the reload.
        new OrderRemoveAction(adapter, 5).invoke();
        // The reload rebuilds the list from the (empty) manager.
        assertTrue(adapter.getData().isEmpty());
    }

    @Test
    public void cardsClosedInTurnAreTheOnesRemoved() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<Object> cards = new ArrayList<>();
        for (String symbol : new String[] {"EURUSD", "GBPUSD", "USDJPY", "XAUUSD"}) {
            cards.add(new PositionOrderInfo(symbol, OrderDirection.BUY, OrderStatus.PENDING, new ArrayList<>(), false, false));
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        OrderAdapter adapter = new OrderAdapter(cards, false);
        // Binding ties the adapter to this list, so the next looper idle lays out rows whose view
        // holders can be found by adapter position.
        adapter.bindToRecyclerView(list);
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        // Both callbacks are taken while all four cards are shown. After GBPUSD at index 1 is
        // closed, the data is EURUSD, USDJPY, XAUUSD. A callback that still used the old position
        // 2 would remove XAUUSD and leave EURUSD, USDJPY. The expected EURUSD, XAUUSD shows that
        // the second close must remove USDJPY.
        Function0<Unit> closeSecond = closeOf(list, 1);
        Function0<Unit> closeThird = closeOf(list, 2);

        closeSecond.invoke();
        ShadowLooper.idleMainLooper();
        closeThird.invoke(); // the list is not bound again in between
        ArrayList<String> left = new ArrayList<>();
        for (Object card : adapter.getData()) left.add(((PositionOrderInfo) card).getSymbol());
        assertEquals(Arrays.asList("EURUSD", "XAUUSD"), left);
    }

    /**
     * The position must already be laid out. Otherwise findViewHolderForAdapterPosition gives null
     * and this line throws.
     */
    private static Function0<Unit> closeOf(RecyclerView list, int position) {
        PositionItemOrderCardView card = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.orderView);
        return card.getOnCloseCallback();
    }
}
