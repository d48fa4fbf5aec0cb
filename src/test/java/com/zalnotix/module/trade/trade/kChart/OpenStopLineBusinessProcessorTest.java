/*
 * Checks that the open/stop line processor draws only the price lines whose price falls inside the
 * chart's price range, each with a text label, and that it declines to process when it has no
 * lines. A fake chart supplies fixed bounds and a linear price-to-row mapping. A canvas subclass
 * records the start y of each drawn line and each drawn text instead of painting, so the
 * assertions can compare plain lists.
 */
package com.zalnotix.module.trade.trade.kChart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import org.robolectric.RuntimeEnvironment;

import com.github.jalvitra.klinechart.biz.IChartView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenStopLineBusinessProcessorTest {

    /** Prices 100..200 map linearly onto the main rect's rows 200..0. */
    static class Chart implements IChartView {
        final Rect rect = new Rect(0, 0, 300, 200);
        @Override public Context getChartContext() { return RuntimeEnvironment.getApplication(); }
        @Override public Rect getMainRect() { return rect; }
        @Override public float getMainMaxValue() { return 200f; }
        @Override public float getMainMinValue() { return 100f; }
        @Override public float getRealMainMaxValue() { return 200f; }
        @Override public float getRealMainMinValue() { return 100f; }
        @Override public float getRightPadding() { return 20f; }
        /**
         * For example 150 maps to (200 - 150) * 2 = 100, the row the first test expects.
         */
        @Override public float getPriceY(float price) { return (200f - price) * 2f; }
    }

    static class RecordingCanvas extends Canvas {
        final List<Float> lineYs = new ArrayList<>();
        final List<String> texts = new ArrayList<>();
        /**
         * The bitmap gives Canvas a real drawing target, but the recording overrides below never
         * draw into it.
         */
        RecordingCanvas() { super(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)); }
        @Override public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            // Only the start y is kept, which is enough to tell which price row a line was drawn
            // at.
            lineYs.add(startY);
        }
        @Override public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }
    }

    private static PriceLine line(OpenStopLineType type, String title, String price) {
        // The price goes in both as a BigDecimal and as text; the first test expects the label
        // "Open 150", the title and that text joined by a space.
        return new PriceLine(type, title, new BigDecimal(price), price, 0xFF00FF00, null);
    }

    @Test
    public void linesInsideThePriceRangeAreDrawnWithTheirLabelAndOthersSkipped() {
        OpenStopLineBusinessProcessor processor = new OpenStopLineBusinessProcessor(Arrays.asList(
                line(OpenStopLineType.OPEN, "Open", "150"),
                line(OpenStopLineType.STOP_LOSS, "SL", "90")));
        RecordingCanvas canvas = new RecordingCanvas();

        processor.drawBusiness(canvas, new Chart());

        // 150 lies within 100..200, so it is drawn at row 100 with one label; 90 is below the
        // minimum, so the stop-loss line adds neither a line nor a text.
        assertEquals(Collections.singletonList(100f), canvas.lineYs);
        assertEquals(Collections.singletonList("Open 150"), canvas.texts);
    }

    @Test
    public void anOrderWithoutPriceLinesIsNotProcessed() {
        assertFalse(new OpenStopLineBusinessProcessor(Collections.<PriceLine>emptyList()).shouldProcess(new Chart()));
    }
}
