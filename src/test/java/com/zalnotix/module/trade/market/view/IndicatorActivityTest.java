/*
 * Opens IndicatorActivity for SMA over the bundled indicator list, types an out-of-range first
 * period and presses save. The value is then checked in ChartSettings and in the JSON stored under
 * CHART_INDICATOR2, and the screen must be finishing. The shared ChartSettings.indicatorInfos is
 * nulled so the provider fills it again, and the old list is restored in finally.
 */
package com.zalnotix.module.trade.market.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.kline.ChartSettings;
import app.kline.IndicatorProvider;
import app.util.AppUtils;
import app.util.KeyValueStore;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.IndicatorInfo;

import indicator.IndicatorType;
import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** K-line indicator settings: an edited period is clamped to its range, saved and the screen closed. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorActivityTest {

    @Test
    public void editedPeriodIsClampedAndSaved() {
        List<IndicatorInfo> saved = ChartSettings.indicatorInfos;
        // The chart loads the bundled indicator list first.
        ChartSettings.indicatorInfos = null;
        // blockingFirst runs the provider and waits for its first item, so the list is loaded
        // before the activity reads it.
        Observable.create(new IndicatorProvider()).blockingFirst();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndicatorActivity.class)
                    .putExtra("type", IndicatorType.SMA);
            IndicatorActivity activity = Robolectric.buildActivity(IndicatorActivity.class, intent).setup().get();
            ShadowLooper.idleMainLooper();
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            // One row per SMA period in the loaded list.
            assertEquals(ChartSettings.findIndicator(IndicatorType.SMA, false).periodLists.size(),
                    list.getAdapter().getItemCount());

            list.measure(0, 0);
            // Measuring and laying out at 1080x1920 makes the RecyclerView create its rows, so
            // getChildAt(0) has a view.
            list.layout(0, 0, 1080, 1920);
            // Typing past the maximum (250) into the first period.
            EditText first = list.getChildAt(0).findViewById(R.id.etNumber);
            first.setText("300");
            // The last-click time is cleared so the save click is not dropped as coming too soon
            // after an earlier one.
            AppUtils.lastClickTime = 0;
            activity.findViewById(R.id.btn_save).performClick();

            // 300 is above the maximum, so the saved value is clamped to 250.
            assertEquals(250, ChartSettings.findIndicator(IndicatorType.SMA, false).periodLists.get(0).value);
            // The stored JSON holds the clamped 250, not the typed 300.
            assertTrue(KeyValueStore.getString("CHART_INDICATOR2", "").contains("\"value\":250"));
            assertTrue(activity.isFinishing());
        } finally {
            ChartSettings.indicatorInfos = saved;
        }
    }
}
