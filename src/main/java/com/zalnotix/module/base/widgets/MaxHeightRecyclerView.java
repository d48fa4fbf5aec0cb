/*
 * Provides a RecyclerView whose height is capped at a fraction of the screen's long side, taken
 * from the heightInPercent XML attribute or the public heightPercent field, with a default of 0.6.
 */
package com.zalnotix.module.base.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;
import com.zalnotix.module.base.R;

public class MaxHeightRecyclerView extends RecyclerView
{
    /**
     * Fraction of the long screen side used as the height limit; it is read on every measure pass,
     * so a change applies after the next requestLayout.
     */
    public float heightPercent = 0.6f;

    public MaxHeightRecyclerView(Context context)
    {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Without attributes the default 0.6 stays; both XML constructors read the attribute the
        // same way.
        if (attrs != null)
        {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
            heightPercent = a.getFloat(R.styleable.MaxHeightRecyclerView_heightInPercent, 0.6f);
            a.recycle();
        }
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        if (attrs != null)
        {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
            heightPercent = a.getFloat(R.styleable.MaxHeightRecyclerView_heightInPercent, 0.6f);
            a.recycle();
        }
    }

    // Caps the height at a fraction of the screen size
    @Override
    public final void onMeasure(int widthSpec, int heightSpec)
    {
        // Example: a 2000 px long side with 0.6 gives AT_MOST 1200, so the list wraps its content
        // up to 1200 px. The parent's heightSpec is replaced, not combined.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec((int) (ViewUtils.getScreenLongSide() * heightPercent), MeasureSpec.AT_MOST));
    }
}
