/*
 * Draws a three-star rating row in which the first level stars are filled and the rest use the
 * normal icon.
 */
package com.zalnotix.module.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.util.ViewUtils
import com.zalnotix.module.core.R

class HotLevelView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val starCount = 3

    init {
        orientation = HORIZONTAL
    }

    /**
     * Rebuilds the row on each call. A level of 0 or less leaves it empty; otherwise all three
     * stars are added, so level 2 gives filled, filled, normal and any level of 3 or more fills
     * all three.
     */
    fun setHotLevel(level: Int) {
        removeAllViews()
        if (level <= 0) return
        val context = context ?: return
        for (i in 0 until starCount) {
            val isShow: Boolean = i < level
            val isLast: Boolean = i == starCount - 1
            addView(createStar(context, isShow, isLast))
        }
    }

    private fun createStar(context: Context, showFill: Boolean, endStar: Boolean): View {
        val starWidth = ViewUtils.dimenToPixelSize(R.dimen.base12dp)
        // Each star is 12dp square with a 4dp end gap, except the last, so the row has no trailing
        // space.
        val starRightMargin = if (endStar) 0 else ViewUtils.dimenToPixelSize(R.dimen.base4dp)
        val ivColdLevel = ImageView(context)
        ivColdLevel.setImageResource(if (showFill) R.drawable.svg_ic_star_checked else R.drawable.svg_ic_star_normal_h3)
        val layoutParams = LayoutParams(starWidth, starWidth)
        layoutParams.marginEnd = starRightMargin
        ivColdLevel.layoutParams = layoutParams
        return ivColdLevel
    }
}
