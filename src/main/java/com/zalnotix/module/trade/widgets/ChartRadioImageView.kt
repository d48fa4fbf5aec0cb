/*
 * Image view that switches between a checked and an unchecked icon, each with its own rounded
 * background. The icons come from the icChecked and icUnCheck attributes, with candle icons as
 * defaults, and the view starts unchecked.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zalnotix.module.trade.R

class ChartRadioImageView : AppCompatImageView {

    private var checkedIconRes: Int = R.drawable.ic_chart_candle_checked
    private var uncheckedIconRes: Int = R.drawable.ic_chart_candle_uncheck

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Attribute values override the defaults only when set; the typed array is recycled once
        // both are read.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ChartRadioImageView)
        checkedIconRes = ta.getResourceId(R.styleable.ChartRadioImageView_icChecked, checkedIconRes)
        uncheckedIconRes = ta.getResourceId(R.styleable.ChartRadioImageView_icUnCheck, uncheckedIconRes)
        ta.recycle()
        // Applies the unchecked icon and background at once, so the view never shows without an
        // image.
        setChecked(false)
    }

    /**
     * Each call sets the icon and background again, even when the state has not changed.
     */
    fun setChecked(isChecked: Boolean) {
        if (isChecked) {
            setImageResource(checkedIconRes)
            setBackgroundResource(R.drawable.shape_b6_corner10)
        } else {
            setImageResource(uncheckedIconRes)
            setBackgroundResource(R.drawable.shape_w3_corner10)
        }
    }
}
