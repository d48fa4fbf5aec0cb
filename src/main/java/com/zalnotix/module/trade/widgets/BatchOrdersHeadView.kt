/*
 * Header row for a list of batched orders, showing the symbol name, a coloured buy or sell label,
 * the order count and the total quantity. The layout is inflated into this view in init, and
 * setOrderDetails fills it whenever the batch changes. Taps on the quantity are passed to the
 * caller's listener.
 */
package com.zalnotix.module.trade.widgets

import app.action.MarketColorUtils
import app.io.BigDecimalUtils
import app.util.NumberFormatter
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import order.OrderDirection
import java.math.BigDecimal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetBatchOrdersHeadBinding

// 批量列表头部
class BatchOrdersHeadView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: WidgetBatchOrdersHeadBinding?

    init {
        val inflater = View.inflate(context, R.layout.widget_batch_orders_head, this)
        binding = WidgetBatchOrdersHeadBinding.bind(inflater)
        BigDecimalUtils.setViewId(binding?.symbolQuantityText, "order_pl")
    }

    fun setQuantityClickListener(listener: OnClickListener) {
        binding?.symbolQuantityText?.setOnClickListener(listener)
    }

    /**
     * The batch's header: the symbol's display name, the direction in the rise/fall colours (as
     * BatchOrdersDialog's header), the number of orders and their summed quantity.
     */
    fun setOrderDetails(symbol: String, orders: List<OrderDetailsInfo>, direction: OrderDirection?) {
        binding?.run {
            symbolNameText.text = TradeDataManager.shareManager().getDisplayNameAndDescription(symbol).first
            // A null or other direction shows the unknown-type text but gets the sell colours
            // below, since only BUY takes the rising branch.
            symbolDirectionText.setText(
                when (direction) {
                    OrderDirection.BUY -> R.string.all_buy
                    OrderDirection.SELL -> R.string.all_sell
                    else -> R.string.msg_unknown_type
                }
            )
            symbolDirectionText.setTextColor(
                if (direction === OrderDirection.BUY) MarketColorUtils.getRisingColor(context)
                else MarketColorUtils.getFallingColor(context)
            )
            // The colour-mode flag is inverted for SELL, so buy and sell always pass opposite
            // values whatever colorMode is.
            symbolDirectionText.background =
                if (direction === OrderDirection.BUY) MarketColorUtils.createCornerBackground(5, 4, MarketColorUtils.colorMode == 0)
                else MarketColorUtils.createCornerBackground(5, 4, MarketColorUtils.colorMode != 0)
            numsText.text = orders.size.toString()
            // Sums from zero, so quantities 1.5 and 2 give 3.5, and an empty list shows a count of
            // 0 and a quantity of 0.
            val quantity = orders.fold(BigDecimal.ZERO) { sum, order -> sum.add(order.orderInfo.quantity) }
            symbolQuantityText.text = NumberFormatter.formatWithDefaults(quantity, false)
        }
    }
}
