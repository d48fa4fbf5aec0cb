package com.zalnotix.module.trade.trade.view;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.position.view.OrderFragment;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.PositionOrderInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import order.OrderDirection;
import order.OrderStatus;

/** Job: a closed card that can't be taken out of the list makes the order list reload (OrderRemoveAction -> OrderListPresenter). */
@RunWith(RobolectricTestRunner.class)
public class OrderRemoveActionTest {

    @Test
    public void failedRemovalReloadsOrderList() {
        TradeDataManager.Companion.shareManager().clearOrders(); // the manager holds no order (earlier tests may leave some)
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderFragment fragment = OrderFragment.Companion.instance(OrderStatus.EXECUTED);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        OrderAdapter adapter = (OrderAdapter) list.getAdapter();
        // A card the manager no longer holds; removing position 5 fails.
        adapter.getData().add(new PositionOrderInfo("EURUSD", OrderDirection.BUY, OrderStatus.EXECUTED, new ArrayList<>(), false, false));
        new OrderRemoveAction(adapter, 5).invoke();
        // The reload rebuilds the list from the (empty) manager.
        assertTrue(adapter.getData().isEmpty());
    }
}
