/*
 * Formats a chart float as display text, rounded to the configured decimals with HALF_UP and then
 * passed to NumberFormatter with its defaults.
 */
package trade.position.listeners;

import com.github.jalvitra.klinechart.base.IValueFormatter;
import com.zalnotix.module.trade.position.view.PositionsOrderInfoFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.util.NumberFormatter;

public final class HalfUpValueFormatter implements IValueFormatter {
    public final int scale;

    public HalfUpValueFormatter(int scale) {
        this.scale = scale;
    }

    @Override
    public String format(float value) {
        PositionsOrderInfoFragment.Companion companion = PositionsOrderInfoFragment.Companion;
        // NaN becomes zero because BigDecimal cannot hold it.
        BigDecimal bd = Float.isNaN(value) ? new BigDecimal("0") : BigDecimal.valueOf(value);
        // A tie rounds away from zero: 2.25 at scale 1 gives 2.3, where the half-down formatter
        // gives 2.2.
        return NumberFormatter.formatWithDefaults(bd.setScale(this.scale, RoundingMode.HALF_UP), false);
    }
}
