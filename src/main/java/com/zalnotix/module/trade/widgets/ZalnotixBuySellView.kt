/*
 * Shows a Sell button, a Buy button, a price label and a price, all drawn from four stored values:
 * direction, latest quotation, trade status level and a pending-only flag. updateQuotation stores
 * its inputs and then applies status, price and direction in that order. Button taps go through
 * selectDirection, which the status level can block. Status 4 forces the Buy highlight and status
 * 5 forces the Sell highlight. The price shows the buy side for BUY and the sell side otherwise,
 * including when direction is null.
 */
package com.zalnotix.module.trade.widgets

import app.action.MarketColorUtils

import app.io.BigDecimalUtils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.AppUtils
import app.util.NumberFormatter
import app.util.ToastUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetBuySellViewBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import java.math.BigDecimal
import order.OrderDirection

class ZalnotixBuySellView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetBuySellViewBinding.bind(
        inflate(
            context, R.layout.widget_buy_sell_view, this
        )
    )

    var buySellListener: BuySellListener? = null
    /**
     * A value of 5 blocks Buy taps and 4 blocks Sell taps in selectDirection; any other value
     * blocks nothing.
     */
    private var statusLevel = 0
    var direction: OrderDirection? = null
    var quotation: QuotationInfo? = null
    /**
     * When true, the price is plain formatted text coloured by the sign of the daily change. When
     * false, the price is passed to updateValue together with the previous price.
     */
    var pendingOnly = false

    init {
        BigDecimalUtils.setViewId(binding.btnSell, "orderButtonSell")
        BigDecimalUtils.setViewId(binding.btnBuy, "orderButtonBuy")

        binding.btnSell.setOnClickListener { selectDirection(it, OrderDirection.SELL) }
        binding.btnBuy.setOnClickListener { selectDirection(it, OrderDirection.BUY) }
    }

    /**
     * Exactly one button ends up selected and bold, in the market rising colour (Buy) or falling
     * colour (Sell); the other reverts to T2.
     */
    private fun setBuySellBtn(checkBuy: Boolean) {
        if (checkBuy) {
            binding.btnSell.isSelected = false
            binding.btnSell.setNeedBold(false)
            binding.btnSell.setTextColor(resources.getColor(R.color.color_T2))

            binding.btnBuy.isSelected = true
            binding.btnBuy.setNeedBold(true)
            binding.btnBuy.setTextColor(MarketColorUtils.getRisingColor(context))
        } else {
            binding.btnSell.isSelected = true
            binding.btnSell.setNeedBold(true)
            binding.btnSell.setTextColor(MarketColorUtils.getFallingColor(context))

            binding.btnBuy.isSelected = false
            binding.btnBuy.setNeedBold(false)
            binding.btnBuy.setTextColor(resources.getColor(R.color.color_T2))
        }
    }

    private fun setTradeDirection(checkBuy: Boolean) {
        setBuySellBtn(checkBuy)
        // The label reads the direction field, not checkBuy, so the label matches the highlight
        // only when direction was set before this call.
        if (direction == OrderDirection.BUY) {
            binding.tvDesc.setText(R.string.buy_price)
        } else {
            binding.tvDesc.setText(R.string.sell_price)
        }
    }

    private fun setViewByDirection(direction: OrderDirection?) {
        // A null direction leaves the buttons and label as they are.
        if (direction == OrderDirection.BUY) {
            setTradeDirection(true)
        } else if (direction == OrderDirection.SELL) {
            setTradeDirection(false)
        }
    }

    fun updateQuotation(
        myQuotation: QuotationInfo, myDirection: OrderDirection?, status: Int, symbol: String
    ) {
        // Direction must be stored before refreshPrice, which picks the buy or sell price from
        // this field.
        statusLevel = status
        quotation = myQuotation
        direction = myDirection

        setSymbolTradeStatus(status)
        refreshPrice(quotation)
        // This runs last, so a non-null direction decides the final highlight even under status 4
        // or 5. For example, status 4 with SELL ends with Sell highlighted.
        setViewByDirection(myDirection)
    }

    fun refreshPrice(quotationInfo: QuotationInfo?) {
        if (quotationInfo == null) return
        if (pendingOnly) {
            // Receives the result of comparing the daily change with zero.
            binding.tvPrice.setColor(
                BigDecimalUtils.compare(quotationInfo.dailyChangeInValue, BigDecimal(0))
            )

            val price = if (direction == OrderDirection.BUY) {
                quotationInfo.buyPrice
            } else {
                quotationInfo.sellPrice
            }
            binding.tvPrice.text = NumberFormatter.formatWithDefaults(price, false)
        } else if (direction == OrderDirection.BUY) {
            // Passes both the new and old price for the chosen side.
            binding.tvPrice.updateValue(quotationInfo.buyPrice, quotationInfo.oldBuyPrice)
        } else {
            binding.tvPrice.updateValue(quotationInfo.sellPrice, quotationInfo.oldSellPrice)
        }
    }

    /**
     * A tap on Buy or Sell, as BuySellTabView's click listeners handle theirs: status 5 allows only
     * selling and 4 only buying (a toast says so); otherwise the listener is told first, then the
     * direction, highlight, label and price follow.
     */
    private fun selectDirection(v: View, selected: OrderDirection) {
        // Continues only when AppUtils.isDoubleClick returns true for the tapped view.
        if (!AppUtils.isDoubleClick(v)) return
        val isBuy = selected == OrderDirection.BUY
        if (isBuy && statusLevel == 5) {
            ToastUtils.show(context.getString(R.string.msg_trade_onlysell))
            return
        }
        if (!isBuy && statusLevel == 4) {
            ToastUtils.show(context.getString(R.string.msg_trade_onlybuy))
            return
        }
        // The listener is called before direction changes, so getCurrentPrice still returns the
        // old side's price inside the callback.
        buySellListener?.onDirectionSelected(selected)
        direction = selected
        setTradeDirection(isBuy)
        refreshPrice(quotation)
    }

    /**
     * Returns null without a quotation; a null direction yields the sell price.
     */
    fun getCurrentPrice(): BigDecimal? {
        return if (direction == OrderDirection.BUY) {
            quotation?.buyPrice
        } else {
            quotation?.sellPrice
        }
    }


    /**
     * Redraws the price at once in the new mode.
     */
    fun setIsOnlyPending(isPending: Boolean) {
        pendingOnly = isPending
        refreshPrice(quotation)
    }

    fun setOnBuySellListener(listener: BuySellListener?) {
        this.buySellListener = listener
    }

    interface BuySellListener {
        fun onDirectionSelected(direction: OrderDirection)
    }

    fun setSymbolTradeStatus(status: Int) {
        statusLevel = status
        // Status 4 and 5 change only the highlight, not the label or the price; any other status
        // re-applies the stored direction.
        when (status) {
            4 -> {
                setBuySellBtn(true)
            }

            5 -> {
                setBuySellBtn(false)
            }

            else -> setViewByDirection(direction)
        }
    }

    companion object {
        /**
         * Gives Java callers a static entry point to the private setTradeDirection.
         */
        @JvmStatic
        fun setTradeDirection(view: ZalnotixBuySellView, check: Boolean) {
            view.setTradeDirection(check)
        }
    }
}
