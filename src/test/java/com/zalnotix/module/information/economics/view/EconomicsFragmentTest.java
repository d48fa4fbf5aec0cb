package com.zalnotix.module.information.economics.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.information.economics.model.EconomicsInfo;
import com.zalnotix.module.information.economics.model.FeatureMultipleItem;

import app.config.NetworkConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Economic calendar: holidays marked per month, a day's list per tab, each tab's own empty text. */
@RunWith(RobolectricTestRunner.class)
public class EconomicsFragmentTest {

    private EconomicsFragment fragment;

    @Before
    public void startCalendar() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new EconomicsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aMonthsHolidaysAreMarkedOnce() {
        fragment.showFeatureList("202612", new ArrayList<>(Arrays.asList("2026-12-25", "2026-12-26")));
        // the same month again (a second answer) adds nothing
        fragment.showFeatureList("202612", new ArrayList<>(Collections.singletonList("2026-12-31")));
        assertEquals(2, fragment.monthSchemes.size());
        com.haibin.calendarview.Calendar christmas = new com.haibin.calendarview.Calendar();
        christmas.setYear(2026);
        christmas.setMonth(12);
        christmas.setDay(25);
        assertTrue(fragment.monthSchemes.containsKey(christmas.toString()));
    }

    @Test
    public void eachTabShowsItsDayOrItsEmptyText() {
        fragment.selectTab(1);
        assertEquals("event", fragment.getSelectedType());
        fragment.showEconomicsList(new ArrayList<>(), false);
        LoadingLayout loading = fragment.binding.loadingLayout;
        assertEquals(LoadingLayout.EMPTY, loading.getStatus());
        assertEquals(fragment.getString(R.string.today_no_event),
                ((TextView) loading.findViewById(R.id.empty_text)).getText().toString());

        fragment.selectTab(2);
        EconomicsInfo holiday = new EconomicsInfo();
        holiday.title = "Christmas Day";
        fragment.showEconomicsList(new ArrayList<>(Collections.singletonList(holiday)), false);
        assertEquals(LoadingLayout.SUCCESS, loading.getStatus());
        assertEquals(1, fragment.featureAdapter.getData().size());
        assertEquals(FeatureMultipleItem.HOLIDAY, fragment.featureAdapter.getData().get(0).getItemType());
    }
}
