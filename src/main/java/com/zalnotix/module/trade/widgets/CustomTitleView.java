/*
 * Tab title for a MagicIndicator pager whose selection flag, set by onSelected and onDeselected,
 * decides in onDraw which typeface to draw with, while the superclass handles colour transitions.
 */
package com.zalnotix.module.trade.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.zalnotix.module.base.utils.FontUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CustomTitleView extends ColorTransitionPagerTitleView {
    /**
     * Read on every draw and changed only by the selection callbacks.
     */
    public boolean selected = false;
    /**
     * Initialized after the superclass constructor, so it keeps the view's starting typeface for
     * restoring on deselection.
     */
    public final Typeface defaultTypeface = getTypeface();

    public CustomTitleView(Context context) {
        super(context);
    }

    @Override
    public final void onDeselected(int index, int totalCount) {
        selected = false;
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
    }

    @Override
    public final void onLeave(int index, int totalCount, float leavingPercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavingPercent, leftToRight);
    }

    @Override
    public final void onEnter(int index, int totalCount, float enteringPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enteringPercent, leftToRight);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (selected) {
            // A null result keeps whatever typeface is currently set.
            Typeface typeface = FontUtils.getAlbertSansTypeface(getContext(), true);
            if (typeface != null) {
                setTypeface(typeface);
            }
        } else {
            if (defaultTypeface != null) {
                setTypeface(defaultTypeface);
            }
        }
        // The typeface is swapped before delegating so this frame already uses it.
        super.onDraw(canvas);
    }

    @Override
    public final void onSelected(int index, int totalCount) {
        selected = true;
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
    }
}
