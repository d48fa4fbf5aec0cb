/*
 * Serves ChartFragment's K-line chart in three roles. It formats chart values to the fragment's
 * priceScale, recolors the line and its shadow when onColorChange compares a price to a bottom
 * value, and dismisses the fragment's tip dialog on callback. Colors are written to the shared
 * KLineChartManager factory, so they stay in force until the next color change.
 */
package com.zalnotix.module.trade.trade.view;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.KLineChartManager;
import com.github.jalvitra.klinechart.base.IValueFormatter;
import app.util.DialogUtils;
import app.util.NumberFormatter;
import com.zalnotix.module.core.utils.ColorUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ChartValueFormatter implements IValueFormatter, BaseKLineChartView.OnChartListener, DialogUtils.DialogCallback {

    public final ChartFragment fragment;

    public ChartValueFormatter(ChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dismissDialog() {
        // The tip dialog may never have been built, so dismissal only happens once it exists.
        if (fragment.tipDialog != null) {
            fragment.tipDialog.dismiss();
        }
    }

    @Override
    public String format(float value) {
        BigDecimal decimal;
        if (Float.isNaN(value)) {
            // A NaN value is shown as zero at the fragment's scale rather than failing in
            // BigDecimal.valueOf.
            decimal = new BigDecimal(0).setScale(fragment.priceScale, RoundingMode.HALF_DOWN);
        } else {
            // HALF_DOWN rounds exact halves toward zero: with priceScale 0, 2.5f becomes 2, not 3.
            decimal = BigDecimal.valueOf(value).setScale(fragment.priceScale, RoundingMode.HALF_DOWN);
        }
        return NumberFormatter.formatWithDefaults(decimal, false);
    }

    @Override
    public void onColorChange(float priceValue, float bottomValue) {
        // Either value being NaN leaves the current colors and the chart untouched.
        if (!Float.isNaN(priceValue) && !Float.isNaN(bottomValue)) {
            // A price above the bottom value uses the fall colors; equal or lower uses the rise
            // colors.
            if (priceValue > bottomValue) {
                KLineChartManager.instantiate().getColorFactory().getChartFactory().setLineColor(ColorUtils.getFallColor());
                KLineChartManager.instantiate().getColorFactory().getChartFactory().setShadowColor(ColorUtils.getFallShadowColor());
            } else {
                KLineChartManager.instantiate().getColorFactory().getChartFactory().setLineColor(ColorUtils.getRiseColor());
                KLineChartManager.instantiate().getColorFactory().getChartFactory().setShadowColor(ColorUtils.getRiseShadowColor());
            }
            // Redraws the chart so the new factory colors are applied.
            fragment.kLineView.notification();
        }
    }
}
