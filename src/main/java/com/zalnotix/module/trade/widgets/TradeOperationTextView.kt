/*
 * A text notice bar for the trade page with 10dp padding on every side and a 46dp minimum height.
 * Its close button stores the current time under the "txtShowTimeMills" key and hides the bar.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.util.KeyValueStore
import app.util.ViewUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetTradeOperationTextBinding

/**
 * 交易页面中自定义组件 —— 文字信息提示
 */
class TradeOperationTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attributeSet, defStyleAttr) {

    // one day in milliseconds
    val intervalMillis: Long = 86400000L

    /**
     * Inflating with this view as root attaches the layout's views as children of this
     * LinearLayout.
     */
    private val binding = WidgetTradeOperationTextBinding.bind(inflate(context, R.layout.widget_trade_operation_text, this))

    init {
        val outPadding = ViewUtils.dimenToPixelSize(R.dimen.base10dp)
        setPadding(outPadding, outPadding, outPadding, outPadding)
        minimumHeight = ((ViewUtils.dimenToPixelSize(R.dimen.base46dp)))
        // The empty click listener makes the bar clickable, so taps on it are consumed instead of
        // reaching views underneath.
        setOnClickListener { }

        binding.ivClose.setOnClickListener {
            val cacheKey = "txtShowTimeMills"
            val currentTime = System.currentTimeMillis()
            KeyValueStore.putLong(currentTime, cacheKey, false)
            visibility = View.GONE
        }
    }
}
