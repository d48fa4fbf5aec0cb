/*
 * Formats chart axis prices to a fixed number of decimal places, with rounding and NaN handling
 * chosen by mode.
 */
package com.zalnotix.module.trade.trade.view;

import com.github.jalvitra.klinechart.base.IValueFormatter;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;

import app.util.NumberFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class PriceValueFormatter implements IValueFormatter {
    public final int mode;
    public final int scale;

    public PriceValueFormatter(int scale, int mode) {
        this.mode = mode;
        this.scale = scale;
    }

    @Override
    public final String format(float value) {
        switch (this.mode) {
            case 0:
                int flag = PositionsCloseChartFragment.staticFlag;
                boolean isNaN = Float.isNaN(value);
                int places = this.scale;
                // Mode 0 rounds HALF_DOWN and shows NaN as zero at the given scale, so scale 2
                // turns NaN into 0.00.
                BigDecimal scale = isNaN ? BigDecimal.ZERO.setScale(places, RoundingMode.HALF_DOWN) : BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_DOWN);
                return NumberFormatter.formatWithDefaults(scale, false);
            default:
                OpenPositionActivity.Companion companion = OpenPositionActivity.Companion;
                // Any other mode rounds HALF_UP and returns an empty string for NaN, so missing
                // values get no label. For example, 2.5 at scale 0 gives 3 here but 2 in mode 0.
                return Float.isNaN(value) ? "" : NumberFormatter.formatWithDefaults(BigDecimal.valueOf(value).setScale(this.scale, RoundingMode.HALF_UP), false);
        }
    }
}
