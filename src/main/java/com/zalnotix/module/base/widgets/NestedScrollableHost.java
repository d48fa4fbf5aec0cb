package com.zalnotix.module.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Wraps a horizontally scrolling child placed inside a scrolling or paging parent: while the
 * child can still scroll in the direction of a horizontal drag, the parent may not take the
 * gesture; a vertical drag, or one the child cannot follow, goes to the parent.
 */
public class NestedScrollableHost extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float downY;

    public NestedScrollableHost(Context context) {
        this(context, null);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        handleInterceptTouchEvent(e);
        return super.onInterceptTouchEvent(e);
    }

    private void handleInterceptTouchEvent(MotionEvent e) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        ViewParent parent = getParent();
        if (child == null || parent == null) {
            return;
        }
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            parent.requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - downX;
            float dy = e.getY() - downY;
            if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                boolean horizontal = Math.abs(dx) > Math.abs(dy);
                // A positive dx drags the content right, which shows what lies to the left.
                boolean childCanScroll = horizontal && child.canScrollHorizontally(dx > 0 ? -1 : 1);
                parent.requestDisallowInterceptTouchEvent(childCanScroll);
            }
        }
    }
}
