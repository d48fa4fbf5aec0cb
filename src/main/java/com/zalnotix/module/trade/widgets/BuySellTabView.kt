/*
 * Pair of sell and buy tabs that show which order side is chosen. setBuySellBtn styles the picked
 * tab as selected: bold, T0 text and a background tinted with the rising colour for buy or the
 * falling colour for sell. The other tab is reset to unselected, plain T1 text and no tint.
 * setSymbolTradeStatus forces the buy look for status 4 and the sell look for status 5, and
 * otherwise follows direction. Clicks on the tabs go to the sell and buy listener classes created
 * in the constructor.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.SimpleColorFilter
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetBuySellTabViewBinding
import app.io.BigDecimalUtils
import order.OrderDirection
import app.action.MarketColorUtils

class BuySellTabView : ConstraintLayout {

    interface DirectionChangeListener {
        fun onDirectionChanged(direction: OrderDirection)
    }

    var buySellListener: DirectionChangeListener? = null
    /**
     * Read by setSymbolTradeStatus for statuses other than 4 and 5; null leaves both tabs
     * unchanged.
     */
    var direction: OrderDirection? = null
    private val binding: WidgetBuySellTabViewBinding
    /**
     * Last status passed to setSymbolTradeStatus.
     */
    var status = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = WidgetBuySellTabViewBinding.bind(View.inflate(context, R.layout.widget_buy_sell_tab_view, this))
        // Each tab gets a string id with BigDecimalUtils.setViewId.
        BigDecimalUtils.setViewId(binding.let { if (it != null) it.tvSell else null },
            "orderButtonSell")
        BigDecimalUtils.setViewId(binding.let { if (it != null) it.tvBuy else null },
            "orderButtonBuy")
        binding.let {
            // In right-to-left layouts the left and right tab shapes swap, so each shape stays on
            // the edge where its tab is drawn.
            it.tvSell.setBackgroundResource(if (UiUtils.isRtlView(it.tvSell)) R.drawable.bg_direction_tab_right else R.drawable.bg_direction_tab_left)
        }
        binding.let {
            it.tvBuy.setBackgroundResource(if (UiUtils.isRtlView(it.tvBuy)) R.drawable.bg_direction_tab_left else R.drawable.bg_direction_tab_right)
        }
        binding.let {
            it.tvSell.setOnClickListener(SellClickListener(this))
        }
        binding.let {
            it.tvBuy.setOnClickListener(BuyClickListener(this))
        }
    }

    /**
     * Only BUY or SELL restyle the tabs.
     */
    private fun setViewByDirection(direction: OrderDirection?) {
        if (direction === OrderDirection.BUY) {
            setBuySellBtn(true)
        } else if (direction === OrderDirection.SELL) {
            setBuySellBtn(false)
        }
    }

    /**
     * Both tabs are restyled on every call, so the result depends only on isBuy and not on the
     * previous state.
     */
    fun setBuySellBtn(isBuy: Boolean) {
        if (isBuy) {
            binding.let {
                if (it?.tvSell != null) {
                    it.tvSell.setSelected(false)
                }
                if (it != null) {
                    it.tvSell.setNeedBold(false)
                }
                if (it?.tvSell != null) {
                    val drawable = it.tvSell.background
                    if (drawable != null) {
                        // Clearing the filter removes the tint that an earlier sell selection left
                        // on this background.
                        drawable.setColorFilter(null)
                    }
                }
                if (it != null) {
                    it.tvSell.setTextColor(getResources().getColor(R.color.color_T1))
                }
                if (it?.tvBuy != null) {
                    it.tvBuy.setSelected(true)
                }
                if (it != null) {
                    it.tvBuy.setNeedBold(true)
                }
                if (it != null) {
                    it.tvBuy.setTextColor(getResources().getColor(R.color.color_T0))
                }
                if (it?.tvBuy != null) {
                    val drawable = it.tvBuy.background
                    if (drawable != null) {
                        // The buy tab's background is tinted with the rising colour from
                        // MarketColorUtils.
                        drawable.setColorFilter(SimpleColorFilter(
                            MarketColorUtils.getRisingColor(getContext())))
                    }
                }
            }
        } else {
            binding.let {
                if (it?.tvSell != null) {
                    it.tvSell.setSelected(true)
                }
                if (it != null) {
                    it.tvSell.setNeedBold(true)
                }
                if (it != null) {
                    it.tvSell.setTextColor(getResources().getColor(R.color.color_T0))
                }
                if (it?.tvSell != null) {
                    val drawable = it.tvSell.background
                    if (drawable != null) {
                        // The sell tab's background is tinted with the falling colour from
                        // MarketColorUtils.
                        drawable.setColorFilter(SimpleColorFilter(
                            MarketColorUtils.getFallingColor(getContext())))
                    }
                }
                if (it?.tvBuy != null) {
                    it.tvBuy.setSelected(false)
                }
                if (it != null) {
                    it.tvBuy.setNeedBold(false)
                }
                if (it != null) {
                    it.tvBuy.setTextColor(getResources().getColor(R.color.color_T1))
                }
                if (it?.tvBuy != null) {
                    val drawable = it.tvBuy.background
                    if (drawable != null) {
                        drawable.setColorFilter(null)
                    }
                }
            }
        }
    }

    fun setOnBuySellListener(onBuySellListener: DirectionChangeListener?) {
        buySellListener = onBuySellListener
    }

    /**
     * The status is stored before styling, so later calls can read it.
     */
    fun setSymbolTradeStatus(status: Int) {
        this.status = status
        if (this.status == 4) {
            setBuySellBtn(true)
        } else if (this.status == 5) {
            setBuySellBtn(false)
        } else {
            setViewByDirection(direction)
        }
    }
}
