/*
 * Drives the NPS score bar with synthetic touch events and watches both its selection state and
 * the listener's onScoreChanged callback. A press alone leaves the grade unselected; the release
 * fixes the rating and reports the old and new scores.
 */
package com.zalnotix.module.user.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Lifting the finger on the NPS bar picks the score of the cell under it; a drag only previews. */
@RunWith(RobolectricTestRunner.class)
public class ScoreRatingBarTest {

    /**
     * Only x decides the cell. y stays at 10, inside the 100 px height the bar is laid out with.
     */
    private static MotionEvent touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, 10f, 0);
    }

    @Test
    public void liftPicksTheCellUnderTheFinger() {
        ScoreRatingBar bar = new ScoreRatingBar(RuntimeEnvironment.getApplication());
        // measure(0, 0) followed by an explicit layout gives the bar a fixed width of 1000 px,
        // which the cell arithmetic below relies on.
        bar.measure(0, 0);
        bar.layout(0, 0, 1000, 100);
        // Starts at -1 so a callback that never came can be told apart from one that reports score
        // 0.
        int[] changed = {-1, -1};
        bar.setOnRatingListener(new ScoreRatingBar.OnRatingListener() {
            @Override public void onScoreChanged(int oldScore, int newScore) { changed[0] = oldScore; changed[1] = newScore; }
            @Override public void onScoreMoved(int value, int offsetX) { }
            @Override public void onCancel() { }
        });
        assertTrue(bar.getGradeUnselected());

        // The eighth of ten equal cells spans x 700..800 (less the gaps).
        bar.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 750f));
        assertTrue(bar.getGradeUnselected());
        bar.onTouchEvent(touch(MotionEvent.ACTION_UP, 750f));

        assertFalse(bar.getGradeUnselected());
        assertEquals(8f, bar.getRating(), 0f);
        // The old score is 0 because no grade had been picked before this release.
        assertEquals(0, changed[0]);
        assertEquals(8, changed[1]);
    }
}
