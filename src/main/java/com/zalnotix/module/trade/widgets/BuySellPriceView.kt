/*
 * Shows the current buy or sell price of one quote, with a label that names the side. bind stores
 * the quote and direction; refreshPrice then draws either a static price coloured by the sign of
 * the daily change (pending-only mode) or a value update from the old price to the new one. Every
 * setter that changes the quote, direction or mode calls refreshPrice again. A chart toggle
 * reports changes through CheckedChangeHandler, and its hint dot stays visible until the
 * ic_chart_clicked flag is stored.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetBuySellPriceViewBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import app.io.BigDecimalUtils
import java.math.BigDecimal
import listener.CheckedChangeHandler
import order.OrderDirection
import app.util.KeyValueStore
import app.util.NumberFormatter

class BuySellPriceView : ConstraintLayout {

    interface PendingChangeListener {
        fun onPendingChanged(pending: Boolean)
    }

    /**
     * Stored by setOnBuySellListener for callers to read.
     */
    var buySellListener: PendingChangeListener? = null

    /** Told when the chart toggle is switched (CheckedChangeHandler kind 3). */
    fun interface ChartCheckListener {
        fun onChartChecked(checked: Boolean)
    }

    var chartListener: ChartCheckListener? = null

    val binding: WidgetBuySellPriceViewBinding
    private var quotation: QuotationInfo? = null
    private var direction: OrderDirection? = null
    /**
     * When true, refreshPrice draws a formatted price instead of updating from the old price.
     */
    private var isOnlyPending = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = WidgetBuySellPriceViewBinding.bind(View.inflate(context, R.layout.widget_buy_sell_price_view, this))
        // 图表点击过后隐藏提示点
        binding.let {
            // The hint dot is hidden once the ic_chart_clicked flag is true.
            it.dot.visibility =
                if (KeyValueStore.getBooleanFlag("ic_chart_clicked", false)) View.GONE else View.VISIBLE
        }
        binding.let {
            it.chartToggle.setOnCheckedChangeListener(CheckedChangeHandler(this, 3))
        }
    }

    /**
     * Only BUY and SELL change the label; a null direction leaves it as it was.
     */
    private fun setViewByDirection(direction: OrderDirection?) {
        if (direction === OrderDirection.BUY) {
            binding.let {
                if (it?.currentDirection != null) {
                    it.currentDirection.setText(R.string.buy_price)
                }
            }
        } else if (direction === OrderDirection.SELL) {
            binding.let {
                if (it?.currentDirection != null) {
                    it.currentDirection.setText(R.string.sell_price)
                }
            }
        }
    }

    /**
     * Status is applied first, then the price, then the label for the new direction.
     */
    fun bind(info: QuotationInfo?, direction: OrderDirection?, status: Int) {
        this.quotation = info
        this.direction = direction
        setSymbolTradeStatus(status)
        refreshPrice()
        setViewByDirection(direction)
    }

    fun setDirection(direction: OrderDirection?) {
        this.direction = direction
        setViewByDirection(direction)
        refreshPrice()
    }

    fun refreshPrice() {
        // Nothing is drawn until a quote has been bound.
        val info: QuotationInfo = quotation ?: return
        if (isOnlyPending) {
            binding.let {
                if (it != null) {
                    it.currentPrice
                        .setColor(
                            BigDecimalUtils.compare(
                                info.dailyChangeInValue,
                                BigDecimal(0)
                            )
                        )
                }
            }
            binding.let {
                if (it != null) {
                    it.currentPrice
                        .setText(
                            NumberFormatter.formatWithDefaults(
                                if (direction === OrderDirection.BUY) info.buyPrice else info.sellPrice,
                                false
                            )
                        )
                }
            }
            return
        }
        // Any direction other than BUY, null included, shows the sell side.
        if (direction === OrderDirection.BUY) {
            binding.let {
                if (it != null) {
                    it.currentPrice.updateValue(info.buyPrice, info.oldBuyPrice)
                }
            }
        } else {
            binding.let {
                if (it != null) {
                    it.currentPrice.updateValue(info.sellPrice, info.oldSellPrice)
                }
            }
        }
    }

    /**
     * Follows the same rule as refreshPrice: BUY returns the buy price and anything else returns
     * the sell price, or null without a quote.
     */
    fun getCurrentPrice(): BigDecimal? {
        return if (direction === OrderDirection.BUY) {
            quotation?.buyPrice
        } else {
            quotation?.sellPrice
        }
    }

    fun setIsOnlyPending(isOnlyPending: Boolean) {
        this.isOnlyPending = isOnlyPending
        refreshPrice()
    }

    fun setOnBuySellListener(onBuySellListener: PendingChangeListener?) {
        buySellListener = onBuySellListener
    }

    fun setSymbolTradeStatus(status: Int) {
        // Statuses 4 and 5 leave the label untouched; any other status re-applies the current
        // direction.
        if (status == 4 || status == 5) {
            return
        }
        setViewByDirection(direction)
    }

    companion object {
        const val DEFAULT_STATUS = 0
    }
}
