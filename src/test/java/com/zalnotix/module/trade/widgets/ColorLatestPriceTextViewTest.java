package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import app.action.MarketColorUtils;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The latest price against the previous close: rise and fall colours, equal prices reset. */
@RunWith(RobolectricTestRunner.class)
public class ColorLatestPriceTextViewTest {

    @Test
    public void thePriceIsColouredByItsSideOfTheClose() {
        Context context = RuntimeEnvironment.getApplication();
        int rise = MarketColorUtils.getTrendColor(context, true);
        int fall = MarketColorUtils.getTrendColor(context, false);
        assertNotEquals(rise, fall);
        ColorLatestPriceTextView view = new ColorLatestPriceTextView(context);
        int neutral = view.getCurrentTextColor();

        view.updateValue(new BigDecimal("1.25"), new BigDecimal("1.20"));
        assertEquals(rise, view.getCurrentTextColor());

        view.updateValue(new BigDecimal("1.10"), new BigDecimal("1.20"));
        assertEquals(fall, view.getCurrentTextColor());

        // Scale does not count: 1.20 against 1.2 is unchanged.
        view.updateValue(new BigDecimal("1.20"), new BigDecimal("1.2"));
        assertEquals(neutral, view.getCurrentTextColor());

        // Without a close (zero) the colour stays as it was.
        view.updateValue(new BigDecimal("1.25"), new BigDecimal("1.20"));
        view.updateValue(new BigDecimal("0.90"), BigDecimal.ZERO);
        assertEquals(rise, view.getCurrentTextColor());
    }
}
