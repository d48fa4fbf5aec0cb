/*
 * Colors a text view by the sign of a number: positive uses the rising color, negative the falling
 * color, and zero or NaN the default color. It can also switch between a bold font and the
 * typeface the view started with. The rising and falling colors are read once at construction and
 * cannot be changed afterwards.
 */
package com.zalnotix.module.core.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalnotix.module.base.utils.FontUtils;
import com.zalnotix.module.core.utils.ColorThemeUtils;
import app.action.MarketColorUtils;

/**
 * Text view that paints itself up / down / neutral based on a numeric value,
 * reading the colors from {@link com.zalnotix.module.core.utils.ColorThemeUtils}.
 */
public class ColorTextView extends AppCompatTextView {

    /**
     * Field initializers run after the super constructor returns, so getContext() already gives
     * the view's context here.
     */
    public int defaultColor = ColorThemeUtils.getT1Color(getContext());
    public final int upColor = MarketColorUtils.getRisingColor(getContext());
    public final int downColor = MarketColorUtils.getFallingColor(getContext());
    public boolean middleBold = false;
    public final Typeface originalTypeface;


    public ColorTextView(Context context) {
        this(context, null);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Saved before any bold font is applied, so setUseMiddleBold(false) can restore it later.
        this.originalTypeface = getTypeface();
        setTextColor(defaultColor);
        setUseMiddleBold(middleBold);
    }

    /**
     * 站位的默认颜色
     *
     * @param color
     */
    public void setDefaultColor(int color) {
        // Only stored; the shown text color changes on the next setNumberColor call with zero.
        this.defaultColor = color;
    }

    /**
     * 根据数值，设置对应的颜色
     *
     * @param number 数值
     */
    public void setNumberColor(float number) {
        if (number > 0) {
            setTextColor(upColor);
        } else if (number < 0) {
            setTextColor(downColor);
        } else {
            setTextColor(defaultColor);
        }
    }

    public void setUseMiddleBold(boolean useMiddleBold) {
        this.middleBold = useMiddleBold;
        if(middleBold){
            Typeface typeface = FontUtils.getAlbertSansTypeface(this.getContext(), true);
            // If no font is returned, the current typeface is kept.
            if(typeface != null) {
                this.setTypeface(typeface);
            }
        } else{
            if(originalTypeface != null) {
                this.setTypeface(originalTypeface);
            }
        }
    }

}
