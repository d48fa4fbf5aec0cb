/*
 * Provides a pager built on RtlViewPager that ignores swipes unless scrollable is set, and whose
 * single-argument setCurrentItem jumps without animation.
 */
package com.zalnotix.module.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zalnotix.module.base.ui.rtlviewpager.RtlViewPager;

public class NoScrollViewPager extends RtlViewPager
{
    /**
     * Defaults to false, so a new pager ignores swipes until enabled.
     */
    public boolean scrollable = false;

    public NoScrollViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context)
    {
        super(context);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // When false, the pager neither intercepts nor consumes touches, so children still receive
        // them; when true, the parent pager's handling decides.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev)
    {
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item)
    {
        super.setCurrentItem(item, false);
    }

    public void setScrollable(boolean scrollable)
    {
        this.scrollable = scrollable;
    }
}
