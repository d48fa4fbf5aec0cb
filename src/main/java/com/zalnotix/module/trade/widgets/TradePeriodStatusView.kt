/*
 * Status strip for a trading instrument that inflates its own layout and shows itself for only one
 * status code.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetSymbolStatusBinding

/**
 * 品种状态视图
 */
class TradePeriodStatusView(
    context: Context, attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {
    val binding: WidgetSymbolStatusBinding

    init {
        val view = View.inflate(context, R.layout.widget_symbol_status, this)
        binding = WidgetSymbolStatusBinding.bind(view)
    }

    fun setStatus(intStatus: Int) {
        when (intStatus) {
            // Code 1 fills in the suspended icon and text and shows the strip. Any other code,
            // such as 0, hides it with GONE.
            1 -> {
                // 停牌状态
                binding?.ivSymbolStatus?.setImageResource(R.drawable.ic_status_market_close)
                binding?.tvSymbolStatus?.setText(R.string.trade_pair_stop)
                visibility = VISIBLE
            }

            else -> visibility = GONE
        }
    }
}
