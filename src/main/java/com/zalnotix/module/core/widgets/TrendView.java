/*
 * Draws a non-interactive price sparkline from BigDecimal values with MPAndroidChart, with axes,
 * legend and description turned off. setTrendData rebuilds the chart and remembers the values and
 * a colour flag. isDataChanged compares a new list against that memory so callers can skip a
 * redraw. The flag picks the rising or falling colour and the matching gradient fill.
 */
package com.zalnotix.module.core.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zalnotix.module.core.R;
import app.action.MarketColorUtils;
import app.action.ThemeStylesKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

/**
 * Trading prices - trend graphs
 */
public class TrendView extends LinearLayout {

    public final LineChart chart;

    // Flag of the last drawn data, -1 before the first draw
    public int isDark = -1;
    /**
     * Copy of the values last drawn; it is empty before the first setTrendData.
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
        LayoutInflater.from(context).inflate(R.layout.trend_view, this, true);
        chart = findViewById(R.id.chart);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(false);
        chart.setDrawGridBackground(false);
        chart.getXAxis().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
    }

    /**
     * Returns true when the flag differs, when nothing has been drawn yet, or when the count,
     * first or last value differs; middle points are not compared. Example: drawn [1.0, 1.2, 1.5]
     * and new [1.0, 1.3, 1.5] with the same flag give false. compareTo ignores scale, so 1.0 and
     * 1.00 count as equal.
     */
    public final boolean isDataChanged(@NonNull List<BigDecimal> values, boolean needHighPrice) {
        // needHighPrice is mapped the way setTrendData maps isLow, true to 1 and false to 0. The
        // initial -1 never matches, which forces the first draw.
        if (isDark != (needHighPrice ? 1 : 0)) {
            return true;
        }
        ArrayList<BigDecimal> data = lastValues;
        if (data != null && !data.isEmpty()) {
            int newPriceCount = values.size();
            // Any exception in the comparison is swallowed, and the method then reports a change.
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

    public final void setTrendData(List<BigDecimal> values, boolean isLow) {
        this.isDark = isLow ? 1 : 0;
        ArrayList<Entry> yAxisValues = new ArrayList<>();
        Entry dataPoint;
        for (int i = 0; i < values.size(); i += 1) {
            // Each point's x is its list index and its y is the float value, so precision beyond
            // float is lost; index 2 holding 1.5 becomes Entry(2, 1.5f).
            float y = values.get(i).floatValue();
            dataPoint = new Entry(i, y);
            yAxisValues.add(dataPoint);
        }

        ArrayList<LineDataSet> dataSets = new ArrayList<>();
        if (chart.getData() != null) {
            // Old data is cleared before the new set is attached.
            chart.clear();
        }

        LineDataSet set1 = new LineDataSet(yAxisValues, "");
        // isLow true picks the rising colour with an inverse-icon-colour gradient; false picks the
        // falling colour with an icon-colour gradient.
        int color = isLow ? MarketColorUtils.getRisingColor(getContext()) : MarketColorUtils.getFallingColor(getContext());
        set1.setColor(color);
        set1.setLineWidth(1f);
        set1.setDrawFilled(true);
        // Horizontal Bezier mode smooths the line between points.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        GradientDrawable drawable;
        if (isLow) {
            drawable = ThemeStylesKt.createGradientDrawable(ThemeStylesKt.getInverseIconColor(), Arrays.asList(0.3f, 0.0001f), GradientDrawable.Orientation.TOP_BOTTOM);
        } else {
            drawable = ThemeStylesKt.createGradientDrawable(ThemeStylesKt.getIconColor(), Arrays.asList(0.3f, 0.0001f), GradientDrawable.Orientation.TOP_BOTTOM);
        }
        set1.setFillDrawable(drawable);
        dataSets.add(set1);

        LineData data = new LineData(dataSets);

        chart.getLegend().setEnabled(false);

        chart.setData(data);
        chart.invalidate();
        // Refreshed only after setData, so lastValues always holds the list last drawn; the copy
        // keeps later changes to the caller's list from affecting it.
        lastValues.clear();
        lastValues.addAll(values);
    }
}
