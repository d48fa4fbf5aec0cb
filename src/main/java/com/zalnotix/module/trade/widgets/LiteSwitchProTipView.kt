/*
 * Shows a tip as a ConstraintLayout whose child views are inflated from widget_lite_switch_to_pro.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetLiteSwitchToProBinding

/**
 * Description:Lite升级到Pro tip
 */
class LiteSwitchProTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STATE
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Being clickable makes this view consume touches instead of letting them pass to views
        // beneath it.
        isClickable = true
        val binding: WidgetLiteSwitchToProBinding? =
            WidgetLiteSwitchToProBinding.bind(inflate(context, R.layout.widget_lite_switch_to_pro, this))
        binding?.tvCommit?.setOnClickListener {
        }
    }

    companion object{
        /**
         * Zero as defStyleAttr means no default style attribute is applied.
         */
        private const val DEFAULT_STATE = 0
    }
}
