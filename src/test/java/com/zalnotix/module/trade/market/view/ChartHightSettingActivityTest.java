/*
 * Stores 80 as the chart-height percent, starts ChartHightSettingActivity and compares the sample
 * image's layout height with that share of base189dp.
 */
package com.zalnotix.module.trade.market.view;

import static org.junit.Assert.assertEquals;

import com.zalnotix.mobile.R;

import app.util.KeyValueStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chart-height setting: the preview is drawn at the stored share of the full sample height. */
@RunWith(RobolectricTestRunner.class)
public class ChartHightSettingActivityTest {

    @Test
    public void thePreviewHasTheStoredHeight() {
        KeyValueStore.putFloat(80f, "chart_height_percent");
        ChartHightSettingActivity activity = Robolectric.buildActivity(ChartHightSettingActivity.class).setup().get();

        // Example: 80 becomes 0.8, times base189dp in pixels at the test density, truncated to
        // int, gives the expected height.
        int full = activity.getResources().getDimensionPixelSize(R.dimen.base189dp);
        assertEquals((int) (0.8f * full), activity.getBinding().ivChartSample.getLayoutParams().height);
    }
}
