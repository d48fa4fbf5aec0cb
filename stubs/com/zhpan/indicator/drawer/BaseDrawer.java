// Stand-in for the zhpan indicator (com.zhpan.indicator): draws a page indicator from its options.
package com.zhpan.indicator.drawer;

import android.animation.ArgbEvaluator;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zhpan.indicator.option.IndicatorOptions;

public abstract class BaseDrawer {
    protected IndicatorOptions mIndicatorOptions;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    protected float maxWidth;
    protected float minWidth;

    public BaseDrawer(IndicatorOptions indicatorOptions) {
        mIndicatorOptions = indicatorOptions;
    }

    public void setIndicatorOptions(IndicatorOptions indicatorOptions) {
        mIndicatorOptions = indicatorOptions;
    }

    /** Works out the sliders' widths; returns {width, height}. */
    public int[] onMeasure() {
        maxWidth = Math.max(mIndicatorOptions.getNormalWidth(), mIndicatorOptions.getCheckedWidth());
        minWidth = Math.min(mIndicatorOptions.getNormalWidth(), mIndicatorOptions.getCheckedWidth());
        return new int[]{measureWidth(), measureHeight()};
    }

    protected int measureWidth() {
        int pageSize = mIndicatorOptions.getPageSize();
        return (int) ((pageSize - 1) * mIndicatorOptions.getSliderGap() + maxWidth + (pageSize - 1) * minWidth);
    }

    protected int measureHeight() {
        return (int) mIndicatorOptions.sliderHeight();
    }

    public abstract void onDraw(Canvas canvas);
}
