/*
 * Runs once after layout to indent the strategy text past the measured width of the direction
 * layout. It removes itself first, reads that width, then sets a leading margin span on the whole
 * strategy text in the view's detail text field.
 */
package com.zalnotix.module.trade.widgets

import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.ViewTreeObserver
import app.util.ViewUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetStrategyViewBinding

class StrategyLayoutListener(
    val binding: WidgetStrategyViewBinding,
    val strategyView: InstrumentStrategyView,
    val strategyText: String
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val ll_direction = binding.llDirection
        // Removing the listener first means later layouts do not rebuild the span; to indent
        // again, the listener must be registered again.
        ll_direction.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // The width is read here because it is only measured after layout, and before that it
        // would be zero.
        val actualLength = ll_direction.width
        // The first line is indented past the direction layout plus a small gap.
        val indentation =
            ViewUtils.dimenToPixelSize(R.dimen.base8dp) + actualLength
        val view = strategyView
        val strategy = strategyText
        val viewBinding = view.binding
        // If the view's binding is null, the text is left unchanged.
        if (null != viewBinding) {
            val spanString = SpannableString(strategy)
            val standard = LeadingMarginSpan.Standard(indentation, 0)
            spanString.setSpan(standard, 0, strategy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.tvStrategyDetail.text = spanString
        }
    }
}
