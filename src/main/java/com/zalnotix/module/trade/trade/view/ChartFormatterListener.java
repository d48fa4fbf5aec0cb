/*
 * Formats chart values to the symbol's decimal places, recolors the K-line chart from the trend
 * between two values, and dismisses the fragment's tip dialog when a dialog is canceled. All three
 * callbacks work on the single ChartFragment given to the constructor and read its symbolScale,
 * tipDialog and chartView.
 */
package com.zalnotix.module.trade.trade.view;

import app.action.MarketColorUtils;

import android.app.Dialog;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.KLineChartManager;
import com.github.jalvitra.klinechart.base.IValueFormatter;
import app.util.DialogUtils;
import app.util.NumberFormatter;
import app.action.ThemeStylesKt;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ChartFormatterListener implements IValueFormatter, BaseKLineChartView.OnChartListener, DialogUtils.CancelCallback {

    public final ChartFragment chartFragment;

    public ChartFormatterListener(ChartFragment chartTradeFragment) {
        this.chartFragment = chartTradeFragment;
    }

    @Override
    public final void onCancel() {
        // The tip dialog may not exist yet, so a null one is skipped.
        Dialog dialog = this.chartFragment.tipDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final String format(float value) {
        BigDecimal scaled;
        int defaultInt = ChartFragment.DEFAULT_INT;
        ChartFragment chartTradeFragment = this.chartFragment;
        // BigDecimal.valueOf throws on NaN, so NaN is shown as zero at the same scale instead.
        if (Float.isNaN(value)) {
            scaled = new BigDecimal(0).setScale(chartTradeFragment.symbolScale, RoundingMode.HALF_DOWN);
        } else {
            // The float is widened to double and rounded HALF_DOWN: with symbolScale 2, 3.14159f
            // gives 3.14, and an exact tie goes toward zero, so 2.5f at scale 0 gives 2.
            scaled = BigDecimal.valueOf(value).setScale(chartTradeFragment.symbolScale, RoundingMode.HALF_DOWN);
        }
        return NumberFormatter.formatWithDefaults(scaled, false);
    }

    @Override
    public final void onColorChange(float startValue, float endValue) {
        int defaultInt = ChartFragment.DEFAULT_INT;
        ChartFragment chartTradeFragment = this.chartFragment;
        // If either end is NaN, the colors stay unchanged and no redraw happens.
        if (!Float.isNaN(startValue) && !Float.isNaN(endValue)) {
            // Only a strict drop from start to end selects the falling colors; equal values take
            // the rising branch.
            if (startValue > endValue) {
                KLineChartManager.instantiate().getColorFactory().getChartFactory().setLineColor(MarketColorUtils.getFallingColorRes());
                KLineChartManager.instantiate().getColorFactory().getChartFactory().setShadowColor(ThemeStylesKt.getIconColor());
            } else {
                KLineChartManager.instantiate().getColorFactory().getChartFactory().setLineColor(MarketColorUtils.getRisingColorRes());
                KLineChartManager.instantiate().getColorFactory().getChartFactory().setShadowColor(ThemeStylesKt.getInverseIconColor());
            }
            // The chart view is notified only after both the line color and the shadow color are
            // set.
            chartTradeFragment.chartView.notification();
        }
    }
}
