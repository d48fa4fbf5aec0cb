package com.zalnotix.module.base.widgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NestedScrollableHostTest {

    /** Records what the host last asked of its parent. */
    static class Parent extends FrameLayout {
        boolean disallowed;

        Parent(Context context) {
            super(context);
        }

        @Override
        public void requestDisallowInterceptTouchEvent(boolean disallow) {
            disallowed = disallow;
        }
    }

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void parentGetsOnlyTheDragsTheChildCannotFollow() {
        Context context = RuntimeEnvironment.getApplication();
        Parent parent = new Parent(context);
        NestedScrollableHost host = new NestedScrollableHost(context);
        HorizontalScrollView child = new HorizontalScrollView(context);
        // The scroll view measures its content unbounded, so the content's width comes from its minimum.
        View content = new View(context);
        content.setMinimumWidth(1000);
        child.addView(content, new FrameLayout.LayoutParams(1000, 100));
        host.addView(child, new FrameLayout.LayoutParams(200, 100));
        parent.addView(host, new FrameLayout.LayoutParams(200, 100));
        int exactly = View.MeasureSpec.EXACTLY;
        parent.measure(View.MeasureSpec.makeMeasureSpec(200, exactly), View.MeasureSpec.makeMeasureSpec(100, exactly));
        parent.layout(0, 0, 200, 100);

        host.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 50));
        assertTrue(parent.disallowed);
        // Dragging left reveals the content to the right, which the child still has.
        host.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 40, 52));
        assertTrue(parent.disallowed);
        // At its left edge the child cannot follow a drag to the right.
        host.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 160, 52));
        assertFalse(parent.disallowed);
        // A vertical drag belongs to the parent.
        host.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 50));
        host.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 102, 120));
        assertFalse(parent.disallowed);
    }
}
