package com.zalnotix.module.core.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.utils.ColorThemeUtils;
import com.zalnotix.module.core.utils.DrawableUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Trading prices - trend graphs
 */
public class TrendView extends LinearLayout {

    /**
     * Chart with its description, all three axes and touch input turned off in the constructor;
     * the legend is turned off on each setTrendData.
     */
    public final LineChart chart;

    // Flag of the last drawn data, -1 before the first draw
    public int isDark = -1;
    /**
     * Copy of the series last passed to setTrendData. isDataChanged compares new input against it.
     */
    public final ArrayList<BigDecimal> lastValues = new ArrayList<>();

    public TrendView(Context context) {
        this(context, null);
    }

    public TrendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot true, so the chart is looked up on this view right after.
        LayoutInflater.from(context).inflate(R.layout.trend_view, this, true);
        chart = findViewById(R.id.chart);
        chart.x0 = true;
        chart.post(new i2.a_2(chart));
        chart.getDescription().a = false;
        chart.setTouchEnabled(false);
        chart.setDrawGridBackground(false);
        j2.b xAxis = chart.getXAxis();
        j2.b axisLeft = chart.getAxisLeft();
        j2.b axisRight = chart.getAxisRight();
        axisRight.a = false;
        xAxis.a = false;
        axisLeft.a = false;
    }

    /**
     * Cheap change test: true when the color direction differs, nothing was drawn yet, or size,
     * first or last value differ. A series whose inner values change but whose ends and size stay
     * the same returns false. Values are compared with compareTo, so 1.0 and 1.00 count as equal.
     * Any exception while comparing, such as a null element, counts as changed.
     */
    public final boolean isDataChanged(@NonNull List<BigDecimal> values, boolean needHighPrice) {
        // Same 1/0 mapping as isLow in setTrendData. The initial -1 never matches, so the first
        // call always returns true.
        if (isDark != (needHighPrice ? 1 : 0)) {
            return true;
        }
        ArrayList<BigDecimal> data = lastValues;
        if (data != null && !data.isEmpty()) {
            int newPriceCount = values.size();
            try {
                if (data.size() == newPriceCount
                        && data.get(0).compareTo(values.get(0)) == 0
                        && data.get(data.size() - 1).compareTo(values.get(values.size() - 1)) == 0) {
                    return false;
                }
            } catch (Exception e) {
                // ignore
            }
        }
        return true;
    }

    /**
     * Rebuilds the whole chart from values; isLow picks the inverse trend color and gradient.
     * lastValues is refreshed only after the chart has the new data.
     */
    public final void setTrendData(List<BigDecimal> values, boolean isLow) {
        this.isDark = isLow ? 1 : 0;
        ArrayList<Entry> yAxisValues = new ArrayList<>();
        Entry dataPoint;
        for (int i = 0; i < values.size(); i += 1) {
            // float keeps about 7 significant digits, e.g. 1.23456789 plots as about 1.2345679.
            // This is enough for drawing only.
            float y = values.get(i).floatValue();
            dataPoint = new Entry(0, 0);
            dataPoint.b = null;
            dataPoint.a = y;
            dataPoint.c = null;
            dataPoint.d = i;
            yAxisValues.add(dataPoint);
        }

        ArrayList dataSets = new ArrayList<>();
        if (chart.getData() != null) {
            // need to clear data.
            chart.b_4 = null;
            chart.x = false;
            chart.y = null;
            chart.m.b = null;
            chart.invalidate();
        }

        // Data set with the chart library's defaults, then the trend style
        k2.k_2 set1 = new k2.k_2();
        set1.a = null;
        set1.b = null;
        set1.c = "DataSet";
        set1.d = j2.i_2.a_2.LEFT;
        set1.e = true;
        set1.g = j2.e_2.c_2.DEFAULT;
        set1.h = Float.NaN;
        set1.i = Float.NaN;
        set1.j = true;
        set1.k = true;
        set1.l = new s2.e_2();
        set1.m = 17.0F;
        set1.n = true;
        set1.a = new ArrayList<>();
        set1.b = new ArrayList<>();
        set1.a.add(Integer.valueOf(Color.rgb(140, 234, 255)));
        set1.b.add(Integer.valueOf(-16777216));
        set1.c = "";
        set1.p = -3.4028235E38F;
        set1.q = Float.MAX_VALUE;
        set1.r = -3.4028235E38F;
        set1.s = Float.MAX_VALUE;
        set1.o = yAxisValues;
        if (!yAxisValues.isEmpty()) {
            set1.p = -3.4028235E38F;
            set1.q = Float.MAX_VALUE;
            set1.r = -3.4028235E38F;
            set1.s = Float.MAX_VALUE;
            for (Entry entry : yAxisValues) {
                if (entry == null) {
                    continue;
                }
                if (entry.b() < set1.s) {
                    set1.s = entry.b();
                }
                if (entry.b() > set1.r) {
                    set1.r = entry.b();
                }
                set1.N0(entry);
            }
        }
        set1.t = Color.rgb(255, 187, 115);
        set1.u = true;
        set1.v = true;
        set1.w = 0.5F;
        set1.w = s2.i_2.c(0.5F);
        set1.x = Color.rgb(140, 234, 255);
        set1.z = 85;
        set1.A = 2.5F;
        set1.B = false;
        set1.C = k2.k_2.a_2.LINEAR;
        set1.D = null;
        set1.E = -1;
        set1.F = 8.0F;
        set1.G = 4.0F;
        set1.H = 0.2F;
        set1.I = new l2.b(0);
        set1.J = true;
        set1.K = true;
        (set1.D = new ArrayList<>()).clear();
        set1.D.add(Integer.valueOf(Color.rgb(140, 234, 255)));
        set1.k = false;

        // Line color follows the direction: the inverse trend color when isLow.
        int color = isLow ? ColorThemeUtils.getInverseTrendColor(getContext()) : ColorThemeUtils.getTrendColor(getContext());
        // line color
        if (set1.a == null) {
            set1.a = new ArrayList<>();
        }
        set1.a.clear();
        set1.a.add(Integer.valueOf(color));
        // circle color
        if (set1.D == null) {
            set1.D = new ArrayList<>();
        }
        set1.D.clear();
        set1.D.add(Integer.valueOf(-16777216));
        set1.A = s2.i_2.c(1f);
        set1.F = s2.i_2.c(1f);
        set1.K = false;
        set1.B = true;
        set1.C = k2.k_2.a_2.HORIZONTAL_BEZIER;
        set1.j = false;
        set1.J = false;
        GradientDrawable drawable;
        if (isLow) {
            // The scheme flag is inverted between the two branches, so low and high trends get
            // opposite gradients. Both swap the pair, second color then first, before building the
            // top-to-bottom drawable.
            Pair strings = DrawableUtils.getGradientColors(3, ColorThemeUtils.colorScheme == 0);
            drawable = DrawableUtils.createGradientDrawable(new Pair(strings.getSecond(), strings.getFirst()), GradientDrawable.Orientation.TOP_BOTTOM);
        } else {
            Pair strings = DrawableUtils.getGradientColors(3, ColorThemeUtils.colorScheme != 0);
            drawable = DrawableUtils.createGradientDrawable(new Pair(strings.getSecond(), strings.getFirst()), GradientDrawable.Orientation.TOP_BOTTOM);
        }
        set1.y = drawable;
        dataSets.add(set1);

        k2.g_2 data = new k2.j_2(0);
        data.a = -3.4028235E38F;
        data.b = Float.MAX_VALUE;
        data.c = -3.4028235E38F;
        data.d = Float.MAX_VALUE;
        data.e = -3.4028235E38F;
        data.f = Float.MAX_VALUE;
        data.g = -3.4028235E38F;
        data.h = Float.MAX_VALUE;
        data.i = dataSets;
        data.a();

        chart.getLegend().a = false;

        // setData replaces the data set built above; invalidate forces the redraw.
        chart.setData(data);
        chart.invalidate();
        lastValues.clear();
        // Copies the element references into this view's own list, so later changes to the
        // caller's list don't affect isDataChanged.
        lastValues.addAll(values);
    }
}
