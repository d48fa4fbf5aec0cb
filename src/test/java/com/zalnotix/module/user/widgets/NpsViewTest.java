/*
 * Builds the survey view under the app theme and drives it by clicks and one synthetic touch on
 * its score bar, checking the agreement box and whether submit hides the card.
 */
package com.zalnotix.module.user.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The survey card ignores submit until a score is picked; the check area ticks the agreement box. */
@RunWith(RobolectricTestRunner.class)
public class NpsViewTest {

    @Test
    public void submitHidesTheCardOnlyAfterAScore() {
        NpsView view = new NpsView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.zalnotix.mobile.R.style.AppTheme));

        // The box shows ticking through its selected state, so isSelected is asserted.
        view.binding.checkArea.performClick();
        assertTrue(view.binding.agreementCheckbox.isSelected());

        view.binding.submitButton.performClick();
        assertEquals(View.VISIBLE, view.getVisibility());

        ScoreRatingBar bar = view.binding.scoreBar;
        // A detached view has no size, so the bar is given bounds for the touch's x to be read
        // against; 950 of 1000 falls near the right end.
        bar.layout(0, 0, 1000, 100);
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP with no DOWN is enough for the bar to take a grade.
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 950f, 10f, 0));
        assertFalse(bar.getGradeUnselected());

        view.binding.submitButton.performClick();
        assertEquals(View.GONE, view.getVisibility());
    }
}
