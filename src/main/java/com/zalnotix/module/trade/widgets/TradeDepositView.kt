/*
 * A banner that inflates widget_trade_deposit into itself with its own background drawable and
 * equal padding on all four sides, taken from the base12dp dimension.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ViewUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetTradeDepositBinding

class TradeDepositView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding =
        WidgetTradeDepositBinding.bind(View.inflate(context, R.layout.widget_trade_deposit, this))

    init {
        setBackgroundResource(R.drawable.bg_trade_deposit_banner)
        val padding = ViewUtils.dimenToPixelSize(R.dimen.base12dp)
        // Set after the background is applied.
        setPadding(padding, padding, padding, padding)
    }

}
