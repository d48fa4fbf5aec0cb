/*
 * Makes a non-swiping pager wrap its pages when the parent leaves the height open. Each page is
 * measured at the pager's width with unlimited height, and the pager is then measured at exactly
 * the tallest result. A height the parent has already fixed is passed on unchanged.
 */
package com.zalnotix.module.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A {@link NoScrollViewPager} whose height, when not fixed by its parent, is that of its tallest
 * page.
 */
public class MeasuredNoScrollViewPager extends NoScrollViewPager {

    public MeasuredNoScrollViewPager(Context context) {
        super(context);
    }

    public MeasuredNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both AT_MOST and UNSPECIFIED come here, and an AT_MOST limit is not applied: pages of
        // 200 and 350 px give an exact 350 even under a 300 limit.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // With no pages, the height stays 0 and the pager measures to zero height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
