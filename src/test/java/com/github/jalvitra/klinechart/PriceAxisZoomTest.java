/*
 * Lays the minute chart out at 1000 by 800, then feeds it hand-made touch events at the right edge
 * of the main area to exercise price-axis zoom. After each gesture the tests read the zoom state,
 * the viewport factor, the reset button and the persisted viewport string. The second test also
 * switches the feature off through the chart config.
 */
package com.github.jalvitra.klinechart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.github.jalvitra.klinechart.config.KChartFeatureConfig;
import com.zalnotix.module.trade.widgets.chart.ZalnoTixMinuteView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The minute chart's price axis: a vertical drag on it zooms the prices, a double tap or turning zoom off resets them. */
@RunWith(RobolectricTestRunner.class)
public class PriceAxisZoomTest {

    private final ZalnoTixMinuteView chart = new ZalnoTixMinuteView(RuntimeEnvironment.getApplication());
    /**
     * The touch position is set by layOut, so each test must call layOut before touch or its
     * events land at 0,0.
     */
    private float x, y;

    /**
     * Each event uses the same value as both its down time and its event time, and it is recycled
     * once the chart has handled it.
     */
    private void touch(int action, long time, float atY) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, atY, 0);
        chart.onTouchEvent(event);
        event.recycle();
    }

    /**
     * Exact measure specs give the view real bounds, so getMainRect is non-empty before any touch.
     */
    private void layOut() {
        chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1000, 800);
        Rect main = chart.getMainRect();
        // Just inside the right edge of the main area, where the price labels sit.
        x = main.right - 2;
        y = main.centerY();
    }

    @Test
    public void draggingUpTheAxisZoomsInAndADoubleTapResets() {
        layOut();
        float sixth = chart.getPriceAxisGestureHeightPx() / 6f;
        touch(MotionEvent.ACTION_DOWN, 1000, y);
        touch(MotionEvent.ACTION_MOVE, 1010, y - sixth);
        touch(MotionEvent.ACTION_UP, 1020, y - sixth);
        // Sensitivity 3 times a drag of a sixth of the height: e^0.5.
        assertTrue(chart.isPriceAxisManuallyZoomed());
        assertEquals(Math.exp(0.5), chart.getPriceAxisViewport().getZoomFactor(), 1e-3);
        assertEquals(View.VISIBLE, chart.getPriceAxisResetButton().getVisibility());
        // The persisted form starts with the factor itself, since e^0.5 is about 1.6487.
        assertTrue(chart.getPersistedPriceAxisViewport().startsWith("1.648"));

        // Two down-up pairs 100 ms apart count as a double tap on the axis.
        for (long t : new long[]{2000, 2100}) {
            touch(MotionEvent.ACTION_DOWN, t, y);
            touch(MotionEvent.ACTION_UP, t + 10, y);
        }
        assertFalse(chart.isPriceAxisManuallyZoomed());
        assertEquals("auto", chart.getPersistedPriceAxisViewport());
        assertEquals(View.GONE, chart.getPriceAxisResetButton().getVisibility());
    }

    @Test
    public void aLongDragStopsAtTheMaximumAndTurningZoomOffRestoresAuto() {
        layOut();
        touch(MotionEvent.ACTION_DOWN, 1000, y);
        // A drag of the whole gesture height would give e^3, about 20.1, but the factor is held at
        // 4 instead.
        touch(MotionEvent.ACTION_MOVE, 1010, y - chart.getPriceAxisGestureHeightPx());
        assertEquals(4f, chart.getPriceAxisViewport().getZoomFactor(), 1e-4f);
        touch(MotionEvent.ACTION_UP, 1020, 0);

        // The config builder takes a Kotlin function, so the Java lambda must return
        // Unit.INSTANCE.
        chart.setConfig(KChartFeatureConfig.build(c -> { c.setPriceAxisZoomEnabled(false); return kotlin.Unit.INSTANCE; }));
        assertFalse(chart.isPriceAxisManuallyZoomed());
        // With zoom off the axis takes no touches.
        touch(MotionEvent.ACTION_DOWN, 3000, y);
        touch(MotionEvent.ACTION_MOVE, 3010, y - 100);
        assertFalse(chart.isPriceAxisManuallyZoomed());
    }
}
