/*
 * Drives PositionsFragment inside a bare FragmentActivity with orders preset in the shared
 * TradeDataManager. It checks the open and pending counts shown on the tab header and that they
 * follow close and cancel pushes from OrderEvent. It also checks that tapping a tab title switches
 * the view pager. Each change swaps the manager's order list first and then posts the event, so
 * the recount reads the new list. The main looper is idled after each step so that queued UI work
 * has run before anything is asserted.
 */
package com.zalnotix.module.trade.position.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.config.NetworkConfig;

import com.zalnotix.module.trade.databinding.WidgetOrdersTitleBinding;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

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

/** The positions page's tabs: open and pending counts on the tabs, kept current by order pushes, and a tab opens its list. */
@RunWith(RobolectricTestRunner.class)
public class PositionsFragmentTest {

    /**
     * One controller per test instance; close() destroys it, so each test builds its own activity.
     */
    private final ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class);

    @After
    public void close() {
        // The shared manager keeps orders across tests, so it is emptied after each run.
        TradeDataManager.Companion.shareManager().setOrders(Collections.emptyList());
        screen.destroy(); // the pages leave the event bus
    }

    /**
     * Minimal order: only the id and status vary between calls, and the status decides which tab
     * counts it.
     */
    private static OrderInfo order(String id, OrderStatus status) {
        OrderInfo info = new OrderInfo();
        info.setOrderId(id);
        info.setInstrumentSymbol("EURUSD");
        info.setType(OrderDirection.BUY);
        info.setStatus(status);
        info.setQuantity(new BigDecimal("0.1"));
        return info;
    }

    @Test
    public void theTabsCountTheOrdersAndOpenTheirLists() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        TradeDataManager manager = TradeDataManager.Companion.shareManager();
        // Two EXECUTED and one PENDING, which the asserts below expect to read as "2" and "1".
        manager.setOrders(Arrays.asList(order("1", OrderStatus.EXECUTED), order("2", OrderStatus.EXECUTED), order("3", OrderStatus.PENDING)));
        FragmentActivity activity = screen.setup().get();
        PositionsFragment positions = new PositionsFragment();
        // commitNow attaches the fragment synchronously, so its view and binding exist right after
        // this call.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, positions).commitNow();
        ShadowLooper.idleMainLooper();
        WidgetOrdersTitleBinding tabs = positions.binding.otvOrderHead.getBinding();
        assertEquals("2", tabs.executeNums.getText().toString());
        assertEquals("1", tabs.pendingNums.getText().toString());
        // The demo account's page decides no verification or deposit card: none shows.
        assertEquals(View.GONE, positions.binding.largeVerifyView.getVisibility());
        assertEquals(View.GONE, positions.binding.largeDepositView.getVisibility());

        // A position is closed: the socket's push recounts.
        manager.setOrders(Arrays.asList(order("2", OrderStatus.EXECUTED), order("3", OrderStatus.PENDING)));
        OrderEvent.postClose("1", "EURUSD");
        ShadowLooper.idleMainLooper();
        assertEquals("1", tabs.executeNums.getText().toString());

        // The last pending order goes: its count hides.
        manager.setOrders(Collections.singletonList(order("2", OrderStatus.EXECUTED)));
        OrderEvent.postCancel("3", "EURUSD");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, tabs.pendingNums.getVisibility());

        // Pager pages in tab order: the pending tab opens page 1 and the closed tab opens page 2.
        tabs.pendingRoot.performClick();
        assertEquals(1, positions.binding.vpPositions.getCurrentItem());
        tabs.closedTitle.performClick();
        assertEquals(2, positions.binding.vpPositions.getCurrentItem());
    }
}
