/*
 * Formats chart values as text with the current symbol's number of decimal places, using the same
 * NaN handling and rounding as ChartFormatterListener.
 */
package com.zalnotix.module.trade.trade.view;

import com.github.jalvitra.klinechart.base.IValueFormatter;
import app.util.NumberFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ChartValueListener implements IValueFormatter {

    public final ChartFragment chartFragment;

    public ChartValueListener(ChartFragment chartTradeFragment) {
        this.chartFragment = chartTradeFragment;
    }

    @Override
    public final String format(float value) {
        BigDecimal scaled;
        int defaultInt = ChartFragment.DEFAULT_INT;
        ChartFragment chartTradeFragment = this.chartFragment;
        // BigDecimal.valueOf throws on NaN, so zero at the same scale is used instead.
        if (Float.isNaN(value)) {
            scaled = new BigDecimal(0).setScale(chartTradeFragment.symbolScale, RoundingMode.HALF_DOWN);
        } else {
            // HALF_DOWN sends exact ties toward zero, so at scale 1 the value 0.25f becomes 0.2.
            scaled = BigDecimal.valueOf(value).setScale(chartTradeFragment.symbolScale, RoundingMode.HALF_DOWN);
        }
        return NumberFormatter.formatWithDefaults(scaled, false);
    }
}
