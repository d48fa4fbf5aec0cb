/*
 * Formats a chart float as display text, rounded to the configured decimals with HALF_DOWN, so a
 * tie such as 2.25 at scale 1 becomes 2.2; NaN is shown as zero.
 */
package trade.position.listeners;

import com.github.jalvitra.klinechart.base.IValueFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.util.NumberFormatter;

public final class HalfDownValueFormatter implements IValueFormatter {
    public final int scale;

    public HalfDownValueFormatter(int scale) {
        this.scale = scale;
    }

    @Override
    public String format(float value) {
        BigDecimal bd = Float.isNaN(value) ? new BigDecimal("0") : BigDecimal.valueOf(value);
        return NumberFormatter.formatWithDefaults(bd.setScale(this.scale, RoundingMode.HALF_DOWN), false);
    }
}
