/*
 * Builds the request a HistoryFilterView sends for its filter under chosen default time zones. The
 * view's filter map holds local dates and the chosen status, side and symbol. buildRequestParams
 * turns these into the request's keys, with the day range converted to UTC and omitted filters
 * left out. The last test goes through the FilterHistoryPop picker and a HistoryFilterApplier,
 * which writes the result back into the view.
 */
package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

import android.app.Activity;

import app.util.AppUtils;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.dialog.FilterHistoryPop;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import top.defaults.view.PickerView;

/** The history filter's request: its date range in UTC, and the status, side and symbol it asks for. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFilterViewTest {

    /**
     * The JVM default zone is saved here and restored after each test, so the zones set in these
     * tests do not carry over.
     */
    private final TimeZone zone = TimeZone.getDefault();

    private HistoryFilterView view;

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
        EventBus.getDefault().unregister(view); // the view registers itself when made
    }

    @Test
    public void byDefaultTheLast90DaysOfClosesAndCancelsOfAllSymbols() {
        // In UTC, local whole days and their UTC strings are the same, so the range can be checked
        // against today's plain date.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        view = new HistoryFilterView(RuntimeEnvironment.getApplication(), null);
        LinkedHashMap<String, Object> params = view.buildRequestParams();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar start = Calendar.getInstance();
        // Going back 89 days makes 90 days in all when today is counted.
        start.add(Calendar.DATE, -89);
        assertEquals(day.format(start.getTime()) + "T00:00:00", params.get("startDatetime"));
        assertEquals(day.format(Calendar.getInstance().getTime()) + "T23:59:59", params.get("endDatetime"));
        // With no status chosen, both CLOSED and CANCELLED are requested.
        assertEquals("CLOSED,CANCELLED", params.get("status"));
        // With no side or symbol chosen, their keys are left out entirely, not sent empty.
        assertFalse(params.containsKey("direct"));
        assertFalse(params.containsKey("symbol"));
    }

    @Test
    public void aChosenRangeStatusSideAndSymbol() {
        // At eight hours ahead of UTC, local midnight on the 5th is 16:00 on the 4th in UTC, and
        // 23:59:59 on the 31st is 15:59:59 the same day.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        view = new HistoryFilterView(RuntimeEnvironment.getApplication(), null);
        view.getFilterParams().put("startDatetime", "2026-01-05");
        view.getFilterParams().put("endDatetime", "2026-01-31");
        // statusIndex 2 maps to CANCELLED alone.
        view.getFilterParams().put("statusIndex", 2);
        // directionIndex 1 maps to direct 0.
        view.getFilterParams().put("directionIndex", 1);
        view.getFilterParams().put("filterSymbol", "XAUUSD");
        LinkedHashMap<String, Object> params = view.buildRequestParams();
        // Local whole days, sent in UTC.
        assertEquals("2026-01-04T16:00:00", params.get("startDatetime"));
        assertEquals("2026-01-31T15:59:59", params.get("endDatetime"));
        assertEquals("CANCELLED", params.get("status"));
        assertEquals(0, params.get("direct")); // buys
        assertEquals("XAUUSD", params.get("symbol"));
    }

    @Test
    public void aPickedDateMakesTheRangeCustom() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new HistoryFilterView(activity, null);
        FilterHistoryPop pop = new FilterHistoryPop(activity);
        // The applier writes what the pop commits back into the view.
        pop.setFilterResultListener(new HistoryFilterApplier(view));
        // The pop works on the view's own filter map, so a commit changes the values the view
        // reads.
        pop.setFilterParams(view.getFilterParams());
        AppUtils.lastClickTime = 0L;
        // Tapping the start date opens the date picker.
        pop.getBinding().tvStartTime.performClick();
        // the user turns the day wheel back a day, then commits
        PickerView day = (PickerView) pop.getBinding().dtpvCurrentTime.getChildAt(2);
        // Child 2 of the picker is taken as the day wheel; moving it back one position picks the
        // day before the one shown.
        day.setSelectedItemPosition(day.getSelectedItemPosition() - 1);
        pop.getBinding().tvCommit.performClick();
        // Any picked date turns the time label to txt_defined in place of the preset range's
        // label.
        assertEquals(activity.getString(R.string.txt_defined), view.getBinding().tvFilterTime.getText().toString());
    }
}
