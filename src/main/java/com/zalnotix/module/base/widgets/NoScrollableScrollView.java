/*
 * Provides a ScrollView that ignores all touch input, so users cannot scroll it by dragging.
 */
package com.zalnotix.module.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class NoScrollableScrollView extends ScrollView
{
    public NoScrollableScrollView(Context context)
    {
        super(context);
    }

    public NoScrollableScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NoScrollableScrollView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Returning false never takes events away from children, so child views still get their
        // touches.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev)
    {
        // Touches that reach the view itself go unconsumed and pass back to the parent.
        return false;
    }
}
