/*
 * Sets a fixed market colour mode and switches the percentage view to background mode. It then
 * feeds the view a rise, a fall and a value that rounds to zero, reading back the text and the
 * background after each one.
 */
package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.zalnotix.module.trade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import app.action.MarketColorUtils;

/**
 * Rise and fall are read from the GradientDrawable background's fill, while the neutral case is
 * recognised by the resource the background was inflated from.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorPercentRelativeLayoutTest {

    @Test
    public void backgroundModeColoursBySignAndKeepsARoundedZeroNeutral() {
        Context context = RuntimeEnvironment.getApplication();
        // colorMode is a static field, so it is fixed here and the rise and fall colours do not
        // depend on what an earlier test left in it.
        MarketColorUtils.colorMode = 0;
        ColorPercentRelativeLayout view = new ColorPercentRelativeLayout(context);
        view.useColorBackground = true;

        view.setValue(new BigDecimal("1.5"));
        String text = view.valueView.getText().toString();
        // A positive value is shown with a leading + and ends in %.
        assertTrue(text, text.startsWith("+") && text.endsWith("%"));
        int rise = ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
        view.setValue(new BigDecimal("-1.5"));
        int fall = ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
        assertNotEquals(rise, fall);

        // 0.004 rounds to 0.00: the neutral pill, not the rising one.
        view.setValue(new BigDecimal("0.004"));
        // The neutral case is checked by the background's source resource and not by its colour.
        assertEquals(R.drawable.shape_w20_corner6, shadowOf(view.getBackground()).getCreatedFromResId());
    }
}
