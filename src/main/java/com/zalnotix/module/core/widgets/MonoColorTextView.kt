/*
 * Colors a monospaced number by its sign. positiveColor and negativeColor come from
 * MarketColorUtils.getTrendColor when the view is built, and zero uses defaultColor, which init
 * also applies so the view starts in it.
 */
package com.zalnotix.module.core.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.action.MarketColorUtils
import com.zalnotix.module.base.widgets.MonospacedTextView
import com.zalnotix.module.core.R

/**
 * 支持按数值正负自动染色的等宽文本视图。
 */
open class MonoColorTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : MonospacedTextView(context, attrs, defStyleAttr) {

    // Preserve default text color
    var defaultColor: Int =
        ContextCompat.getColor(context, R.color.ct_text_stable)
    @JvmField protected val positiveColor: Int = MarketColorUtils.getTrendColor(context, true)
    @JvmField protected val negativeColor: Int = MarketColorUtils.getTrendColor(context, false)

    init {
        applyDefaultColor()
    }

    protected fun applyDefaultColor() {
        setTextColor(defaultColor)
    }

    /**
     * 根据数值动态设置文字颜色。
     */
    fun setNumberColor(value: Float) {
        // Only the sign matters: 0.5f gets positiveColor and -0.01f gets negativeColor. 0f and -0f
        // reach the else branch, and NaN fails both tests, so both end in defaultColor.
        when {
            value > 0f -> setTextColor(positiveColor)
            value < 0f -> setTextColor(negativeColor)
            else -> applyDefaultColor()
        }
    }
}
