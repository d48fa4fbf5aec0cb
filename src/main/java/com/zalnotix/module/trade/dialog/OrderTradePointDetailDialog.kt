/*
 * Shows read-only details of one executed trade point: a direction title, the quantity, the price
 * and the time. getInstance stores the point's price and the caller's preformatted values in the
 * arguments, and initData reads them back and fills the views. initView and initListener do
 * nothing because nothing on this sheet is interactive.
 */
package com.zalnotix.module.trade.dialog

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.action.MarketColorUtils
import order.OrderDirection
import app.util.NumberFormatter
import com.zalnotix.module.base.ui.fragment.BaseBottomDialogFragment
import com.zalnotix.module.base.utils.UiUtils.wrapRtlText
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.DialogOrderTradePointDetailBinding
import com.zalnotix.module.trade.trade.vm.OrderTradePoint
import java.math.BigDecimal
import java.math.RoundingMode

class OrderTradePointDetailDialog : BaseBottomDialogFragment<DialogOrderTradePointDetailBinding>() {

    override fun initView() = Unit

    override fun initListener() = Unit

    /**
     * Missing or mistyped arguments fall back to these values: UNKNOWN, zero, and empty strings.
     */
    private var tradeDirection = OrderDirection.UNKNOWN
    private var price: BigDecimal = BigDecimal.ZERO
    private var priceScale: Int = 0
    private var quantity: String = ""
    private var time: String = ""

    override fun initData() {
        arguments?.run {
            tradeDirection = getSerializable(ARG_TRADE_DIRECTION) as? OrderDirection ?: OrderDirection.UNKNOWN
            price = getSerializable(ARG_PRICE) as? BigDecimal ?: BigDecimal.ZERO
            // getInstance always puts a scale; price.scale() applies only if the key is absent,
            // e.g. 12.50 gives 2.
            priceScale = getInt(ARG_PRICE_SCALE, price.scale())
            quantity = getString(ARG_QUANTITY) ?: ""
            time = getString(ARG_TIME) ?: ""
        }

        viewBinding?.let { b ->
            b.tvQuantityLabel.text = getString(R.string.hint_quantity) + "(" + getString(R.string.hint_order_lots) + ")"
            b.tvPriceLabel.setText(R.string.execute_order_price)
            b.tvTimeLabel.setText(R.string.txt_time)

            // 标题：方向（买 / 卖 / 空）
            b.tvTitle.run {
                // BUY uses the rising colour and SELL the falling colour; every other direction,
                // UNKNOWN included, shows "--" in the default text colour.
                when (tradeDirection) {
                    OrderDirection.BUY -> {
                        this.setText(R.string.all_buy)
                        this.setTextColor(ContextCompat.getColor(requireContext(), MarketColorUtils.getRisingColorRes()))
                    }

                    OrderDirection.SELL -> {
                        this.setText(R.string.all_sell)
                        this.setTextColor(ContextCompat.getColor(requireContext(), MarketColorUtils.getFallingColorRes()))
                    }

                    else -> {
                        this.text = "--"
                        this.setTextColor(ContextCompat.getColor(requireContext(), R.color.ct_text_h1))
                    }
                }
            }

            // 成交数量
            b.tvQuantity.text = wrapRtlText(quantity.ifEmpty { "--" })

            // 成交价
            b.tvPrice.text = wrapRtlText(NumberFormatter.formatRounded(price, priceScale, RoundingMode.HALF_UP, false))

            // 成交时间（已由调用方 format 好）
            b.tvTime.text = wrapRtlText(time)
        }
    }
    companion object {
        private const val ARG_TRADE_DIRECTION = "arg_trade_direction"
        private const val ARG_PRICE = "arg_price"
        private const val ARG_PRICE_SCALE = "arg_price_scale"
        private const val ARG_QUANTITY = "arg_quantity"
        private const val ARG_TIME = "arg_time"

        /**
         * Only price is taken from point; direction, scale, quantity and time come from the caller
         * as given.
         */
        fun getInstance(
            point: OrderTradePoint,
            tradeDirection: OrderDirection,
            priceScale: Int,
            quantity: String,
            time: String,
        ): OrderTradePointDetailDialog {
            return OrderTradePointDetailDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_TRADE_DIRECTION, tradeDirection)
                    putSerializable(ARG_PRICE, point.price)
                    putInt(ARG_PRICE_SCALE, priceScale)
                    putString(ARG_QUANTITY, quantity)
                    putString(ARG_TIME, time)
                }
            }
        }
    }
}
