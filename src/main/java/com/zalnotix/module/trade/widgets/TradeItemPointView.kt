/*
 * Renders one favourites row for a symbol: names, daily change, sell and buy prices, daily high
 * and low, spread and a trading-status icon. It extends PushSymbolView and overrides its layout,
 * init and update hooks. initView binds the layout, initData fills every field from the item's
 * QuotationInfo, and initListener wires the clicks. Quote pushes for this symbol are merged into
 * the item's stored quote and redrawn through initData, while status pushes only set status and
 * the icon. The last drawn sell and buy prices are kept so each redraw passes the previous value
 * along with the new one.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.util.NumberFormatter
import com.zalnotix.module.core.manager.CommonFlagManager
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetTradePointViewBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.trade.model.StatusInfo
import app.measurement.f0_2
import java.math.BigDecimal

/**
 * 自选(品种)列表行情
 */
class TradeItemPointView(context: Context, attrs: AttributeSet?) : PushSymbolView(context, attrs) {

    /**
     * Null until initView binds contentView, so the safe calls elsewhere do nothing before that.
     */
    private var binding: WidgetTradePointViewBinding? = null
    var item: CategoriesMultipleItem? = null
    var userProvider: IUserProvider? = null


    companion object {
        const val ZERO = 0
    }

    // 界面刷新
    override fun updateQuotation(quotationInfo: QuotationInfo?) {
        // 非当前品种不处理
        if (quotationInfo == null || quotationInfo.symbol != symbol) {
            return
        }
        // Pushes are applied only when the item already holds a quote; the push is merged into
        // that stored object and the whole row is redrawn from it.
        if (this.item != null) {
            val currentQuotation: QuotationInfo? = this.item!!.mQuotationInfo
            currentQuotation?.run {
                updateQuotationParam(quotationInfo)
                // 更新
                initData()
            }
        }
    }

    // 交易状态
    var status: Int = 0

    // 卖出
    var sellPrice: BigDecimal? = null

    // buy
    var buyPrice: BigDecimal? = null

    /**
     * 刷新交易状态
     */
    override fun updateStatus(statusInfo: StatusInfo) {
        if (statusInfo.symbol != symbol) {
            return
        }
        // 设置交易状态
        this.status = f0_2.getStatusCode(statusInfo)
        // Only the icon is refreshed; prices and names stay as they were.
        updateStatusIcon()
    }

    /**
     * 刷新品种名展示
     */
    override fun refresh() {
        // When code priority is on, the alias goes in the main name field and symbolName in the
        // secondary one; otherwise the two swap.
        binding?.tvSymbolName?.text = if (CommonFlagManager.isCodePriority()) alias else symbolName
        binding?.tvSymbol?.text = if (CommonFlagManager.isCodePriority()) symbolName else alias
    }

    /**
     * 更新状态
     */
    fun updateStatusIcon() {
        // Codes 1 and 3 show their icons, codes 0, 4, 5 and 6 hide the icon, and any other code
        // leaves it as it was.
        when (status) {
            1 ->
            {
                binding?.ivSymbolStatus?.visibility = View.VISIBLE
                binding?.ivSymbolStatus?.setImageResource(R.drawable.ic_status_market_close)
            }
            3 -> {
                binding?.ivSymbolStatus?.visibility = View.VISIBLE
                binding?.ivSymbolStatus?.setImageResource(R.drawable.ic_status_market_unavailable)
            }
            0, 4, 5, 6 -> {
                // 状态信息
                binding?.ivSymbolStatus?.visibility = View.GONE
            }
            else -> Unit
        }
    }

    /**
     * 设置 PointView
     */
    override fun getLayout(): Int = R.layout.widget_trade_point_view

    /**
     * 初始化 · 数据
     */
    override fun initData() {
        // 品种名展示
        binding?.tvSymbolName?.text = if (CommonFlagManager.isCodePriority()) alias else symbolName
        binding?.tvSymbol?.text = if (CommonFlagManager.isCodePriority()) symbolName else alias
        // Without an item or a quote, only the names are drawn.
        this.item?.let {
            val quotationInfo = it.mQuotationInfo
            // 行情数据
            quotationInfo?.run quote@{

                binding?.run {

                    // 涨跌幅 - 取最新值
                    val dailyChangePercent = BigDecimal(this@quote.dailyChangeInPercentageValue.toDouble() * 100)
                    // The fraction is multiplied by 100 as a double, so 0.0123 gives about 1.23,
                    // and any binary rounding in the double carries into the BigDecimal.
                    tvDailyChangePercent.setTradePercent(dailyChangePercent)
                    // 涨跌额
                    tvDailyChangeValue.setTradeValue(this@quote.dailyChangeInValues)

                    // 卖出
                    clSell.updateValue(this@quote.sellPrice, this@TradeItemPointView.sellPrice ?: this@quote.oldSellPrice)
                    // 买入
                    clBuy.updateValue(this@quote.buyPrice, this@TradeItemPointView.buyPrice ?: this@quote.oldBuyPrice)
                    // Remembered after drawing so the next redraw has a previous value; on the
                    // first redraw the quote's oldSellPrice and oldBuyPrice are passed instead.
                    this@TradeItemPointView.sellPrice = this@quote.sellPrice
                    this@TradeItemPointView.buyPrice = this@quote.buyPrice

                    // 最高、最低
                    tvLow.text = "L:${
                        NumberFormatter.formatWithDefaults(
                            this@quote.dailyLowPrice,
                            false
                        )}"
                    tvHigh.text = "H:${
                        NumberFormatter.formatWithDefaults(
                            this@quote.dailyHighPrice,
                            false
                        )}"

                    // 点差
                    var spread = BigDecimal(0)
                    // The spread is the absolute difference of buy and sell, or zero if either
                    // price is missing.
                    val buy = this@quote.buyPrice
                    val sell = this@quote.sellPrice
                    if (buy != null && sell != null) {
                        spread = buy.subtract(sell)
                    }
                    spread = spread.abs()

                    // Shifting the point by its own scale prints the unscaled digits: buy 1.23456
                    // and sell 1.23446 give 0.00010 with scale 5, shown as 10, and a zero spread
                    // shows 0.
                    tvDifference.text = spread.movePointRight(spread.scale()).toString()
                }
            }
        }
    }

    /**
     * 初始化 · 监听
     */
    override fun initListener() {
        // The whole row and the status icon each get their own dispatcher listener.
        this.setOnClickListener(app.click.ClickDispatcher(this, 23))
        // 状态信息
        binding?.ivSymbolStatus?.setOnClickListener(app.click.ClickDispatcher2(this, 25))
        // 卖出
        binding?.clSell?.setOnClickListener {
        }
        // 买入
        this.binding?.clBuy?.setOnClickListener {
        }
    }

    /**
     * 初始化 控件
     */
    override fun initView() {
        // Must run before initData and initListener, since both reach the views only through this
        // binding.
        this.binding = WidgetTradePointViewBinding.bind(this.contentView)
    }
}
