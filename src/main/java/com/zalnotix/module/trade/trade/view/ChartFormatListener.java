/*
 * Adapts a ChartFragment to the chart library's callbacks. It formats y-axis values to the
 * fragment's priceScale, recolors the line and shadow by comparing a point with the minimum price,
 * and dismisses the fragment's tipDialog when the dialog listener fires. Every callback reads
 * fragment state. onColorChange uses chartView without a null check, so that view must exist
 * before the chart reports a color change.
 */
package com.zalnotix.module.trade.trade.view;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.KLineChartManager;
import com.github.jalvitra.klinechart.base.IValueFormatter;
import com.zalnotix.module.base.utils.AmountFormatUtils;
import app.util.DialogUtils;
import com.zalnotix.module.core.utils.ThemeDrawables;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ChartFormatListener
    implements IValueFormatter,
    BaseKLineChartView.OnChartListener,
    DialogUtils.DialogButtonListener {
    public final ChartFragment fragment;

    public ChartFormatListener(ChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        if (fragment.tipDialog != null) {
            fragment.tipDialog.dismiss();
        }
    }

    /**
     * K线y轴数值
     */
    @Override
    public final String format(float value) {
        // NaN becomes zero at the same scale, because BigDecimal.valueOf would throw
        // NumberFormatException on NaN. HALF_DOWN sends ties down: 1.125 at scale 2 gives 1.12,
        // while 12.3456 gives 12.35.
        return AmountFormatUtils.formatAmount(Float.isNaN(value) ?
            new BigDecimal(0).setScale(fragment.priceScale, RoundingMode.HALF_DOWN) :
            BigDecimal.valueOf(value).setScale(fragment.priceScale, RoundingMode.HALF_DOWN), false, null, 2);
    }


    @Override
    public final void onColorChange(float point, float minPrice) {
        // NaN compares false with everything, so without this guard it would fall into the else
        // branch and set the up colors.
        if (Float.isNaN(point) || Float.isNaN(minPrice)) {
            return;
        }
        // A point above the minimum takes the down palette, and an equal or lower one takes the up
        // palette. For example, point 10.5 with minPrice 10 gives the down colors.
        if (point > minPrice) {
            KLineChartManager.instantiate().getColorFactory().getChartFactory()
                .setLineColor(ThemeDrawables.getDownLineColor());
            KLineChartManager.instantiate().getColorFactory().getChartFactory()
                .setShadowColor(ThemeDrawables.getDownShadowColor());
        } else {
            KLineChartManager.instantiate().getColorFactory().getChartFactory()
                .setLineColor(ThemeDrawables.getUpLineColor());
            KLineChartManager.instantiate().getColorFactory().getChartFactory()
                .setShadowColor(ThemeDrawables.getUpShadowColor());
        }
        // The colors live in the shared factory, so the view must be redrawn to show them.
        fragment.chartView.notification();
    }
}
