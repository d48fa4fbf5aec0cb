package com.zalnotix.module.information.economics.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ContextThemeWrapper;

import com.zalnotix.mobile.R;
import com.zalnotix.module.information.economics.model.EconomicsDateInfo;
import com.zalnotix.module.information.economics.view.EconomicsDateAdapter;

import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The calendar's day strip: the selected day sits in the middle; a tapped day is the one selected; tapping near an end adds days on that side. */
@RunWith(RobolectricTestRunner.class)
public class WeekCalendarViewTest {

    private static String day(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    private static List<String> tap(WeekCalendarView strip, int position) {
        List<String> selected = new ArrayList<>();
        strip.setOnCalendarSelectListener(date -> selected.add(day(date)));
        AppUtils.lastClickTime = 0L; // taps are throttled app-wide
        EconomicsDateAdapter adapter = strip.dateAdapter;
        adapter.getOnItemClickListener().onItemClick(adapter, strip, position);
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        return selected;
    }

    @Test
    public void tappedDayIsSelected() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WeekCalendarView strip = new WeekCalendarView(new ContextThemeWrapper(activity, R.style.AppTheme));
        activity.setContentView(strip); // its delayed steps run only once it is on screen
        ShadowLooper.idleMainLooper();
        // five days fill the strip: the selected one, in the middle, sits under the centre mark
        android.view.View middle = strip.layoutManager.findViewByPosition(2);
        assertEquals(strip.getWidth() / 2f, middle.getLeft() + middle.getWidth() / 2f, 1f);
        String tapped = day(strip.dateAt(3));
        assertEquals(List.of(tapped), tap(strip, 3));
        // the next-to-last day: one more day is added after it
        assertEquals(6, strip.dateAdapter.getData().size());

        // the first day: two earlier days come before it, and it is still the one selected
        tapped = day(strip.dateAt(0));
        assertEquals(List.of(tapped), tap(strip, 0));
        assertEquals(8, strip.dateAdapter.getData().size());
        assertEquals(tapped, ((EconomicsDateInfo) strip.dateAdapter.getData().get(strip.selectedPosition)).getYMD());
    }
}
