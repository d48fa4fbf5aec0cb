package app.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberFormatterTest {

    @Test
    public void fixedPatternKeepsTheAskedDigitsAndTimeUsesAColon() {
        // A null value prints as zero with two digits; otherwise exactly the asked fraction digits.
        assertEquals("0.00", NumberFormatter.formatWithScale(null, false, null));
        assertEquals("1234.500", NumberFormatter.formatWithScale(new BigDecimal("1234.5"), false, 3));
        assertEquals("12", NumberFormatter.formatWithScale(new BigDecimal("12.4"), false, 0));
        assertEquals("05:50", NumberFormatter.formatAsTime(5.5f));
    }
}
