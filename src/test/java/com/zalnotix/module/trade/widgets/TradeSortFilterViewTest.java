/*
 * Checks a market list's sort bar in two ways: it listens on the default EventBus for the sort
 * events the bar posts, and it finds the sort dialog fragment the bar opens. The subscriber is
 * registered inside the cycling test and unregistered after each test.
 */
package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;

import com.zalnotix.module.trade.event.TradeListSortFilterEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Sorting a market list: taps on the change column go high-to-low, low-to-high, then back to the default order; the sort button opens the sort choices. */
@RunWith(RobolectricTestRunner.class)
public class TradeSortFilterViewTest {

    /**
     * Records each sort event as tab:label/direction, so an event with an empty label and
     * direction reads as "SORTTEST:/".
     */
    public static class Lists {
        public final List<String> sorts = new ArrayList<>();

        @Subscribe
        public void onSort(TradeListSortFilterEvent event) {
            sorts.add(event.getTabCode() + ":" + event.getSortFilterRule().getSortLabel() + "/" + event.getSortFilterRule().getSortDirection());
        }
    }

    private final Lists lists = new Lists();

    @After
    public void unregister() {
        EventBus.getDefault().unregister(lists);
    }

    @Test
    public void theChangeColumnCyclesTheSortOfItsTab() {
        EventBus.getDefault().register(lists);
        TradeSortFilterView view = new TradeSortFilterView(RuntimeEnvironment.getApplication());
        view.setTabCode("SORTTEST");

        // Three clicks walk the whole cycle; EventBus's default posting mode delivers to this
        // subscriber on the posting thread, so the list is filled when the loop ends.
        for (int i = 0; i < 3; i++) {
            view.getBinding().tvChangePercent.performClick();
        }

        // The third event carries an empty label and an empty direction: the default order.
        assertEquals(List.of("SORTTEST:GAINER/DESC", "SORTTEST:GAINER/ASC", "SORTTEST:/"), lists.sorts);
    }

    @Test
    public void theSortButtonOpensTheSortChoices() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TradeSortFilterView view = new TradeSortFilterView(activity);
        view.setTabCode("SORTTEST");
        AppUtils.lastClickTime = 0; // the app-wide click guard

        view.getBinding().llSort.performClick();
        // The dialog is shown through the fragment manager, so its tag can be found only after the
        // main looper has run.
        ShadowLooper.idleMainLooper();

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TradeListSortDialog"));
    }
}
