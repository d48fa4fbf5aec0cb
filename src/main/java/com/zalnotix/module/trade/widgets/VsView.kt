/*
 * Compound view showing buy versus sell percentages, inflated from widget_buy_vs_sell into this
 * ConstraintLayout. At construction the sell percentage takes the market's falling color and the
 * buy percentage the rising color, both from MarketColorUtils.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.action.MarketColorUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetBuyVsSellBinding

class VsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: WidgetBuyVsSellBinding?

    init {
        binding = WidgetBuyVsSellBinding.bind(inflate(context, R.layout.widget_buy_vs_sell, this))
        if (null != binding) {
            binding.percentSell.setTextColor(MarketColorUtils.getFallingColor(context))
            binding.percentBuy.setTextColor(MarketColorUtils.getRisingColor(context))
        }
    }
}
