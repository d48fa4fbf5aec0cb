/*
 * A horizontal header row for a ranking list, inflated from widget_rank_header. The change-percent
 * column follows the view's layout direction. The price column's title is fixed when the view is
 * built.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetRankHeaderBinding
import app.kline.ChartSettings

class RankHeaderView : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
        val binding =
            View.inflate(context, R.layout.widget_rank_header, this).let { WidgetRankHeaderBinding.bind(it) }
        binding?.tvChangePercent?.textDirection =
            if (UiUtils.isRtlView(this)) TEXT_DIRECTION_RTL else TEXT_DIRECTION_LTR
        // The price header shows the sell price when ChartSettings.klineDirection is true, and
        // the buy price otherwise.
        val priceText = if (ChartSettings.klineDirection) R.string.sell_price else R.string.buy_price
        // ChartSettings.klineDirection is read only here, so a later change shows only in headers
        // created afterwards.
        binding?.tvPrice?.setText(priceText)
    }
}
