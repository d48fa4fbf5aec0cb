/*
 * Registers stub overlays on a real minute chart and records in a shared log which ones receive a
 * tap and in what order they draw. Each overlay's layer, z-index, type, active flag and tap answer
 * are set per instance. This lets the tests check that layer outranks z-index for taps, that a
 * type registered twice keeps only the newer overlay, and how ties at one z-index are broken
 * within a draw pass.
 */
package com.github.jalvitra.klinechart.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import com.github.jalvitra.klinechart.model.ChartDrawLayer;
import com.github.jalvitra.klinechart.model.ChartDrawPass;
import com.github.jalvitra.klinechart.model.ChartSystemDraw;
import com.zalnotix.module.trade.widgets.chart.ZalnoTixMinuteView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chart's business overlays (stop/limit lines the trade screens register): taps, replacement and draw order. */
@RunWith(RobolectricTestRunner.class)
public class ChartBusinessProcessorTest {

    /**
     * Shared by every overlay in a test; JUnit builds a new test instance for each method, so each
     * test starts with an empty log and a fresh chart.
     */
    private final List<String> log = new ArrayList<>();
    private final ZalnoTixMinuteView chart = new ZalnoTixMinuteView(RuntimeEnvironment.getApplication());

    private class Overlay implements ClickableChartBusinessProcessor {
        final String name, type;
        final ChartDrawLayer layer;
        final int z;
        final boolean consume, active;

        Overlay(String name, String type, ChartDrawLayer layer, int z, boolean consume, boolean active) {
            this.name = name; this.type = type; this.layer = layer; this.z = z; this.consume = consume; this.active = active;
        }

        @Override public int getZIndex() { return z; }
        /**
         * One draw pass in the overlay's own layer at its own z-index.
         */
        @Override public List<ChartDrawPass> getDrawPasses(IChartView v) { return Collections.singletonList(new ChartDrawPass(layer, z, "p")); }
        @Override public void drawBusiness(Canvas c, IChartView v, ChartDrawPass p) { log.add("draw " + name); }
        /**
         * The pass-less overload logs plain, and the expected logs contain no such entry, so the
         * dispatcher uses the pass overload.
         */
        @Override public void drawBusiness(Canvas c, IChartView v) { log.add("plain " + name); }
        @Override public String getBusinessType() { return type; }
        /**
         * Inactive overlays are skipped for drawing, which is why off never appears in the log.
         */
        @Override public boolean shouldProcess(IChartView v) { return active; }
        @Override public boolean onSingleTap(IChartView v, float x, float y) { log.add("tap " + name); return consume; }
    }

    @Test
    public void aTapGoesToTheTopmostOverlayFirstUntilOneTakesIt() {
        ChartExtensionsKt.registerBusinessProcessors(chart,
                new Overlay("top", "a", ChartDrawLayer.AFTER_MAIN, 5, false, true),
                new Overlay("middle", "b", ChartDrawLayer.AFTER_MAIN, 1, true, true),
                new Overlay("under", "c", ChartDrawLayer.BEFORE_MAIN, 9, true, true));
        // The topmost overlay passes the tap on; the next one (AFTER_MAIN beats BEFORE_MAIN) takes it.
        MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 40f, 0);
        // This returns true because middle consumed the tap; under is never asked despite its
        // z-index of 9, because its layer is below.
        assertTrue(chart.onSingleTapConfirmed(tap));
        assertEquals(List.of("tap top", "tap middle"), log);
    }

    @Test
    public void aLayerDrawsByZIndexThenRegistrationWithTheChartsOwnDrawsLastOnATie() {
        ChartExtensionsKt.registerBusinessProcessors(chart,
                new Overlay("high", "a", ChartDrawLayer.AFTER_MAIN, 3, true, true),
                new Overlay("low", "b", ChartDrawLayer.AFTER_MAIN, 1, true, true),
                new Overlay("off", "c", ChartDrawLayer.AFTER_MAIN, 0, true, false),
                new Overlay("below", "d", ChartDrawLayer.BEFORE_MAIN, 0, true, true));
        // Same type as "high": replaces it.
        ChartExtensionsKt.registerBusinessProcessor(chart, new Overlay("high2", "a", ChartDrawLayer.AFTER_MAIN, 1, true, true));
        ChartSystemDraw system = new ChartSystemDraw(new ChartDrawPass(ChartDrawLayer.AFTER_MAIN, 1, "axis"),
                c -> { log.add("system"); return kotlin.Unit.INSTANCE; });

        ChartBusinessDrawDispatcher.INSTANCE.drawLayer(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)),
                chart, ChartDrawLayer.AFTER_MAIN, Collections.singletonList(system));
        // off is inactive and below sits in another layer. low, high2 and the system pass tie at z
        // 1, and low draws before high2 even though high was registered earlier. So the
        // replacement does not take the slot of the overlay it replaced, and the system pass comes
        // last.
        assertEquals(List.of("draw low", "draw high2", "system"), log);
    }
}
