/*
 * Provides a ScrollView whose measured height never exceeds half the screen's long side, letting
 * content wrap up to that limit and scroll beyond it.
 */
package com.zalnotix.module.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.util.ViewUtils;

public class MaxHeightScrollView extends ScrollView
{
    public MaxHeightScrollView(Context context)
    {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    // Caps the height at half of the screen size
    @Override
    public final void onMeasure(int widthSpec, int heightSpec)
    {
        double maxHeight = ViewUtils.getScreenLongSide() * 0.5;
        // Example: a 1920 px long side gives AT_MOST 960; the cast drops any fraction and the
        // parent's heightSpec is replaced.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec((int) maxHeight, MeasureSpec.AT_MOST));
    }
}
