/*
 * A header for the simple mode that inflates its own layout and switches one price label between
 * the sell price and buy price texts.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.trade.R

/**
 * 极简模式的描述 header
 */
class TradeSimpleHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val priceLabel: TextView?

    init {
        inflate(context, R.layout.layout_header_simple_mode, this)
        // The label is looked up once, after inflation; if the layout has no such view it stays
        // null and setPriceLabel does nothing.
        priceLabel = findViewById(R.id.tvPriceLabel)
    }

    fun setPriceLabel(isSell: Boolean) {
        priceLabel?.setText(if (isSell) R.string.sell_price else R.string.buy_price)
    }

}
