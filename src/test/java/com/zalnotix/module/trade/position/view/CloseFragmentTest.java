/*
 * Tests of the closed-orders history fragment, hosted in a plain FragmentActivity whose controller
 * the @After destroys. The first test adds a CloseFragment alone and calls showOperationList as
 * ClosePresenter would; a true flag replaces the list and false appends, and the LoadingLayout
 * status follows whether rows exist. The second test adds a PositionsFragment, finds its
 * CloseFragment child, opens the filter popup, picks closed and sell, commits, then checks the
 * button's label and the request parameters the filter builds.
 */
package com.zalnotix.module.trade.position.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.config.NetworkConfig;

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.widgets.HistoryFilterView;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import order.OrderDirection;
import order.OrderStatus;

/** The positions history tab: the presenter's pages are listed and appended, and its filter opens its choices and keeps the committed ones. */
@RunWith(RobolectricTestRunner.class)
public class CloseFragmentTest {

    private final ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class);

    @After
    public void close() {
        // Called even for a controller that was only set up, which each test does.
        screen.destroy(); // the pages leave the event bus
    }

    private static OrderInfo closed(String id) {
        OrderInfo info = new OrderInfo();
        info.setOrderId(id);
        info.setInstrumentSymbol("EURUSD");
        info.setType(OrderDirection.SELL);
        info.setStatus(OrderStatus.CLOSED);
        // Only id, symbol, SELL and CLOSED are set; the list needs nothing more to count rows.
        return info;
    }

    @Test
    public void pagesAreListedAndAppended() {
        FragmentActivity activity = screen.setup().get();
        CloseFragment history = CloseFragment.Companion.getInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        RecyclerView list = history.requireView().findViewById(R.id.recyclerView);
        LoadingLayout state = history.requireView().findViewById(R.id.loadingLayout);

        // The pages ClosePresenter hands over.
        history.showOperationList(Arrays.asList(closed("1"), closed("2")), true);
        history.showOperationList(Collections.singletonList(closed("3")), false);
        assertEquals(3, list.getAdapter().getItemCount());
        // Status 0 is what the layout shows while rows exist.
        assertEquals(0, state.getStatus());

        // An empty first page clears the list, and the layout switches to status 1.
        history.showOperationList(Collections.emptyList(), true);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(1, state.getStatus()); // the empty page
    }

    @Test
    public void theFilterOpensItsChoicesAndKeepsTheCommittedOnes() {
        String host = NetworkConfig.defaultDomain();
        // The network config gets a domain before the fragments make their requests.
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = screen.setup().get();
        PositionsFragment positions = new PositionsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, positions).commitNow();
        // Idling lets the positions page add its child fragments.
        ShadowLooper.idleMainLooper();
        CloseFragment history = null;
        // The history tab is found among the positions page's children; if none were a
        // CloseFragment, history would stay null and the next line would throw.
        for (Fragment child : positions.getChildFragmentManager().getFragments()) {
            if (child instanceof CloseFragment) history = (CloseFragment) child;
        }
        HistoryFilterView filter = history.requireView().findViewById(R.id.hfvFilterView);

        filter.getBinding().tvFilterOrder.performClick();
        // The positions page folds its header, then the filter opens.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(filter.getFilterPop().isShowing());

        View choices = filter.getFilterPop().getContentView();
        choices.findViewById(R.id.tvCloseStatus).performClick();
        choices.findViewById(R.id.tvSellDirection).performClick();
        // Only committing applies the picks and closes the popup.
        choices.findViewById(R.id.tvCommit).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(filter.getFilterPop().isShowing());
        assertEquals(activity.getString(R.string.txt_filtered), filter.getBinding().tvFilterOrder.getText().toString());
        // The committed picks come back as "status" CLOSED and "direct" 1 for the sell choice.
        LinkedHashMap<String, Object> params = filter.buildRequestParams();
        assertEquals("CLOSED", params.get("status"));
        assertEquals(1, params.get("direct"));
    }
}
