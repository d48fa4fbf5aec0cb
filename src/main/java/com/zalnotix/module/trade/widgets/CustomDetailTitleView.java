/*
 * Pager tab title that changes its font with selection and keeps fixed sizes and paddings.
 * onSelected and onDeselected only flip the selected flag and reapply size and padding. onDraw
 * then applies the bold Albert Sans face when selected, or the face captured at construction
 * otherwise, while colour transitions stay with the superclass.
 */
package com.zalnotix.module.trade.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.zalnotix.module.base.utils.FontUtils;
import app.util.ViewUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CustomDetailTitleView extends ColorTransitionPagerTitleView {
    /**
     * Captured after the superclass constructor runs, so it holds the starting typeface before any
     * selection changes it.
     */
    public final Typeface defaultTypeface = getTypeface();
    public boolean largeText;
    public boolean selected = false;

    public CustomDetailTitleView(Context context) {
        super(context);
    }

    /**
     * The flag value is never read; calling this constructor is what turns on large text.
     */
    public CustomDetailTitleView(Context context,int flag) {
        this(context);
        largeText = true;
    }

    @Override
    public final void onSelected(int index, int totalCount) {
        selected = true;
        // Both selection states use the same size, 16dp for large text and 14dp otherwise, so
        // selection shows only through font and colour.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, largeText ? 16 : 14);
        setCustomPadding(index);
    }

    @Override
    public final void onDeselected(int index, int totalCount) {
        selected = false;
        setTextSize(TypedValue.COMPLEX_UNIT_DIP,largeText ? 16 : 14);
        setCustomPadding(index);
    }

    @Override
    public final void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
        super.onLeave(index, totalCount, percent, leftToRight);
        setCustomPadding(index);
    }

    @Override
    public final void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
        super.onEnter(index, totalCount, percent, leftToRight);
        setCustomPadding(index);
    }

    private void setCustomPadding(int index) {
        if (largeText){
            setPadding(ViewUtils.dpToPx(16), 0, ViewUtils.dpToPx(16), 0);
            return;
        }
        // In normal mode the first tab gets a narrower 14.5dp start padding; large text uses 16dp
        // on both sides for every index.
        if (index == 0) {
            setPadding(ViewUtils.dpToPx(14.5f), 0, ViewUtils.dpToPx(20), 0);
        } else {
            setPadding(ViewUtils.dpToPx(20), 0, ViewUtils.dpToPx(20), 0);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (selected) {
            Typeface anotherFont = FontUtils.getAlbertSansTypeface(getContext(), true);
            if (anotherFont != null) {
                setTypeface(anotherFont);
            }
        } else {
            if (defaultTypeface != null) {
                setTypeface(defaultTypeface);
            }
        }
        super.onDraw(canvas);
    }
}
