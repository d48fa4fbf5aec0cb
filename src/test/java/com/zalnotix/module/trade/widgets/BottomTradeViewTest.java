package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomTradeViewTest {

    private static boolean touch(View head, int action, float y) {
        long now = SystemClock.uptimeMillis();
        return shadowOf(head).getOnTouchListener().onTouch(head, MotionEvent.obtain(now, now, action, 10f, y, 0));
    }

    @Test
    public void aSwipeDownOnTheHeadFoldsTheOrderPanelAndASwipeUpSlidesOnce() {
        BottomTradeView view = new BottomTradeView(RuntimeEnvironment.getApplication());
        View head = view.getBinding().viewHeadTouch;
        view.setExpanded(true);

        touch(head, MotionEvent.ACTION_DOWN, 0f);
        assertFalse(touch(head, MotionEvent.ACTION_MOVE, 200f));
        assertFalse(view.getExpanded());

        touch(head, MotionEvent.ACTION_DOWN, -10f);
        assertFalse(touch(head, MotionEvent.ACTION_MOVE, -200f));
        assertTrue(view.slideAnimator.isStarted());
        // Further upward moves of the same gesture start nothing more.
        assertTrue(touch(head, MotionEvent.ACTION_MOVE, -300f));
        touch(head, MotionEvent.ACTION_UP, -300f);
        assertFalse(view.leverageLoading);
    }
}
