package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.zalnotix.module.core.R;

import app.util.KeyValueStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.ViewUtils;

@RunWith(RobolectricTestRunner.class)
public class MarketColorUtilsTest {

    @Test
    public void buyAndSellCornerBackgroundsTakeTheGreenAndRedPalettes() {
        Context context = RuntimeEnvironment.getApplication();
        MarketColorUtils.colorType = 0;
        MarketColorUtils.colorMode = 0; // the default mode (a start may have loaded another one stored)
        // Callers pass colorMode == 0 for a buy, so in the default mode a buy is green (P) and a sell red (L).
        GradientDrawable buy = (GradientDrawable) MarketColorUtils.createCornerBackground(1, 12, MarketColorUtils.colorMode == 0);
        GradientDrawable sell = (GradientDrawable) MarketColorUtils.createCornerBackground(1, 12, MarketColorUtils.colorMode != 0);
        assertEquals(ContextCompat.getColor(context, R.color.color_P1), buy.getColor().getDefaultColor());
        assertEquals(ContextCompat.getColor(context, R.color.color_L1), sell.getColor().getDefaultColor());
        assertNotEquals(buy.getColor().getDefaultColor(), sell.getColor().getDefaultColor());
        assertEquals(ViewUtils.dpToPx(12f), buy.getCornerRadii()[0], 0.5f);
    }

    @Test
    public void directionLabelBackgroundsSwapWithTheColourMode() {
        Context context = RuntimeEnvironment.getApplication();
        int green = ContextCompat.getColor(context, R.color.ct_bg_green);
        int red = ContextCompat.getColor(context, R.color.ct_bg_red);
        MarketColorUtils.colorType = 0;
        try {
            // Mode 0: rises green, so a rise's label sits on the green background and a fall's on the red.
            MarketColorUtils.colorMode = 0;
            assertEquals(green, ((GradientDrawable) MarketColorUtils.getRisingBackground()).getColor().getDefaultColor());
            assertEquals(red, ((GradientDrawable) MarketColorUtils.getFallingBackground()).getColor().getDefaultColor());
            // Any other mode shows rises red.
            KeyValueStore.putInt(1, "record_color_mode", false); // as stored (the start loads it)
            MarketColorUtils.colorMode = 1;
            assertEquals(red, ((GradientDrawable) MarketColorUtils.getRisingBackground()).getColor().getDefaultColor());
            assertEquals(green, ((GradientDrawable) MarketColorUtils.getFallingBackground()).getColor().getDefaultColor());
        } finally {
            MarketColorUtils.colorMode = 0;
            KeyValueStore.putInt(0, "record_color_mode", false); // later starts load the default mode
        }
    }
}
