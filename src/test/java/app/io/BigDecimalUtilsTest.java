/*
 * Checks how BigDecimalUtils handles null and zero: null counts as zero, and division by zero
 * returns zero instead of throwing. Also checks that rounding goes up and that getScale ignores
 * trailing zeros.
 */
package app.io;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class BigDecimalUtilsTest {

    @Test
    public void nullsCountAsZeroAndDivisionByZeroGivesZero() {
        assertEquals(0, BigDecimalUtils.compare(null, BigDecimal.ZERO));
        assertEquals(new BigDecimal("2.5"), BigDecimalUtils.add(null, new BigDecimal("2.5")));
        assertEquals(BigDecimal.ZERO, BigDecimalUtils.divide(BigDecimal.ONE, BigDecimal.ZERO));
        // 0.01 / 100 = 0.0001; BigDecimal.equals also compares scale, so the result must carry
        // exactly four decimals.
        assertEquals(new BigDecimal("0.0001"), BigDecimalUtils.divide(new BigDecimal("0.01"), new BigDecimal("100")));
    }

    @Test
    public void roundUpAndScale() {
        assertEquals(32, BigDecimalUtils.roundUp(31.2).intValue());
        // 0.010 has a scale of 3 but reports 2, because the trailing zero is not counted; 100
        // likewise reports 0.
        assertEquals(2, BigDecimalUtils.getScale(new BigDecimal("0.010")));
        assertEquals(0, BigDecimalUtils.getScale(new BigDecimal("100")));
    }
}
