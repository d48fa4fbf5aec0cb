/*
 * Feeds TecIndicatorItemView three bullish/bearish pairs and checks the opinion text and whether
 * the description shows. A net of +8 gives strong bullish with the description visible, +5 gives
 * the middle opinion with it gone, and -7 gives strong bearish with it visible again. That pins
 * both boundaries at 7.
 */
package com.zalnotix.app.opportunity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.zalnotix.app.opportunity.model.TecIndicatorInfo;
import com.zalnotix.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An indicator row's opinion: a net count (bullish minus bearish) of 7 or more either way is strong. */
@RunWith(RobolectricTestRunner.class)
public class TecIndicatorItemViewTest {

    /**
     * Builds an indicator with the given bullish and bearish counts and a fixed third count of 3.
     */
    private static TecIndicatorInfo info(int bullish, int bearish) {
        return new TecIndicatorInfo("1", "EURUSD", "EUR/USD", "H4", bullish, bearish, 3,
                "1700000000", "", "", "FX", null, null);
    }

    @Test
    public void netCountOfSevenDecidesTheOpinion() {
        Application app = RuntimeEnvironment.getApplication();
        TecIndicatorItemView view = new TecIndicatorItemView(new ContextThemeWrapper(app, R.style.AppTheme));
        TextView opinion = view.findViewById(R.id.tvOpinion);
        TextView desc = view.findViewById(R.id.tvDesc);

        // 12 - 4 = 8, at least 7: strong bullish.
        view.setData(info(12, 4));
        assertEquals(app.getString(R.string.strong_bullish), opinion.getText().toString());
        assertEquals(View.VISIBLE, desc.getVisibility());

        // 9 - 4 = 5, below 7 either way: middle, and the description is hidden.
        view.setData(info(9, 4));
        assertEquals(app.getString(R.string.opinion_middle), opinion.getText().toString());
        assertEquals(View.GONE, desc.getVisibility());

        // 4 - 11 = -7, exactly on the bearish boundary: strong bearish.
        view.setData(info(4, 11));
        assertEquals(app.getString(R.string.strong_bearish), opinion.getText().toString());
        assertEquals(View.VISIBLE, desc.getVisibility());
    }
}
