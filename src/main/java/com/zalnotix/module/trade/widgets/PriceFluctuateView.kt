/*
 * Shows min and max labels, a description, and a progress indicator marking where a current value
 * falls between the two bounds. XML attributes set the description text and choose the indicator
 * color from a price level string. Each setter stores its value and refreshes the labels, and the
 * indicator moves only once none of the three values is still the -1.0 unset marker.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.util.NumberFormatter
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetPriceFluctuateBinding

class PriceFluctuateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: WidgetPriceFluctuateBinding? =
        WidgetPriceFluctuateBinding.bind(View.inflate(context, R.layout.widget_price_fluctuate, this))

    init {
        attrs?.let {
            val style = context.obtainStyledAttributes(attrs, R.styleable.PriceFluctuateView)
            val resId = style.getResourceId(R.styleable.PriceFluctuateView_desc, 0)
            // A missing or zero desc resource leaves the text empty.
            binding?.tvDesc?.text = if (resId != 0) context.getString(resId) else ""

            val level = style.getString(R.styleable.PriceFluctuateView_priceLevel)
            // Any level other than the three listed, including a missing attribute, uses color_B5,
            // the same as "5M".
            val colorRes = when (level) {
                "5M" -> R.color.color_B5
                "60M" -> R.color.color_B4
                "Today" -> R.color.color_B1
                else -> R.color.color_B5
            }
            binding?.progressIndicator?.setColor(ContextCompat.getColor(context, colorRes))
            style.recycle()
        }
    }

    /**
     * -1.0 marks a value as not yet set, so the indicator waits until every setter has been
     * called.
     */
    private var maxValue = -1.0
    private var minValue = -1.0
    private var currentValue = -1.0

    private fun refreshLabels() {
        // Labels refresh even while a bound still holds -1.0, so an unset bound shows that
        // formatted placeholder.
        binding?.tvMaxValue?.text = NumberFormatter.formatDoubleAuto(maxValue)
        binding?.tvMinValue?.text = NumberFormatter.formatDoubleAuto(minValue)
        if (minValue == -1.0 || maxValue == -1.0 || currentValue == -1.0) return
        // Fraction of the range, e.g. min 10, max 20 and current 15 give (15 - 10) / (20 - 10) =
        // 0.5. It is posted to run later on the view's message queue rather than inside the
        // setter.
        post { binding?.progressIndicator?.setPercent(((currentValue - minValue) / (maxValue - minValue)).toFloat()) }
    }

    fun setCurrentValue(value: Double) {
        currentValue = value
        refreshLabels()
    }

    fun setMaxValue(value: Double) {
        maxValue = value
        refreshLabels()
    }

    fun setMinValue(value: Double) {
        minValue = value
        refreshLabels()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
