/*
 * Checks that setting an interval on the mini chart group swaps which of its two child views is
 * visible, writes the choice into the process-wide ChartSettings, and fires the change listener.
 * Minute shows the minute view and hides the candle view, and a later H4 brings the candle view
 * back. The after-hook clears the cached interval so the value set here does not carry into later
 * tests.
 */
package com.zalnotix.module.trade.widgets.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.kline.ChartSettings;
import chart.ChartEvent;

@RunWith(RobolectricTestRunner.class)
public class MiniChartGroupViewTest {

    @After
    public void forgetPeriod() {
        ChartSettings.cachedIntervalType = null; // the period is kept process-wide
    }

    @Test
    public void choosingTheMinuteIntervalShowsTheMinuteChartStoresItAndTellsTheListener() {
        MiniChartGroupView view = new MiniChartGroupView(RuntimeEnvironment.getApplication(), null);
        // A one-element array lets the lambda record the callback, because a local captured by a
        // lambda must be effectively final.
        boolean[] told = {false};
        view.setOnIntervalTypeChangeListener(() -> told[0] = true);

        view.setIntervalType(ChartEvent.Minute);

        assertEquals(View.VISIBLE, view.minuteView.getVisibility());
        assertEquals(View.INVISIBLE, view.candleView.getVisibility());
        assertEquals(ChartEvent.Minute, ChartSettings.getIntervalType());
        assertTrue(told[0]);

        view.setIntervalType(ChartEvent.H4);
        assertEquals(View.VISIBLE, view.candleView.getVisibility());
        assertEquals(ChartEvent.H4, ChartSettings.getIntervalType());
    }
}
