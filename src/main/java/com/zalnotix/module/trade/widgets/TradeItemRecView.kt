/*
 * Renders one row in the list for adding favourites: symbol alias, name, daily change, a selection
 * checkbox and a trend chart. As with the other PushSymbolView rows, initView binds the layout and
 * initListener attaches a TradeItemCheckListener to the checkbox. initData fills the names and
 * then calls updateTrend. Quote pushes for this symbol are merged into the item's stored quote,
 * and only the trend part is redrawn; status pushes change nothing.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetTradeRecommendViewBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.trade.model.StatusInfo
import java.math.BigDecimal

/**
 * 添加自选列表行情数据信息
 */
class TradeItemRecView(context: Context, attrs: AttributeSet?) : PushSymbolView(context, attrs) {
    /**
     * Source of the checked state, the quote and the trend points; updateTrend returns early while
     * it is null.
     */
    var item: CategoriesMultipleItem? = null

    var userProvider: IUserProvider? = null


    /**
     * 收藏状态变化回调
     */
    interface TradeFavRecItemCallback {
        /**
         * Reports a symbol and its new favourite state to whoever registered.
         */
        fun onFavChanged(mSymbol: String?, isFavorite: Boolean)
    }

    private var binding: WidgetTradeRecommendViewBinding? = null
    /**
     * Set through setOnTradeFavRecItemCallback; passing null clears it.
     */
    var callback: TradeFavRecItemCallback? = null

    companion object {
        const val ZERO = 0
    }


    fun setOnTradeFavRecItemCallback(listener: TradeFavRecItemCallback?) {
        callback = listener
    }

    /**
     * 初始化（品种）推荐界面
     */
    override fun getLayout(): Int = R.layout.widget_trade_recommend_view

    /**
     * 初始化 数据
     */
    override fun initData() {
        binding?.run {
            // The code label comes from TradeDataManager's alias lookup for the symbol, and the
            // name line from symbolName.
            this.tvSymbol.text =
                TradeDataManager.shareManager().getCustomAliasOrSymbol(symbol)

            this.tvName.text = symbolName

            // MiTrendView draws no text while it has no data.
        }

        updateTrend()
    }

    /**
     * 刷新
     */
    private fun updateTrend() {
        val item: CategoriesMultipleItem? = this.item
        val quotationInfo: QuotationInfo? = item?.mQuotationInfo
        // Both the item and its quote are required; without either, nothing below the names is
        // updated.
        item?: return
        quotationInfo ?: return
        binding?.run {
                this.trendView.run {
                    // 是否选中
                    chbRecommend.isChecked = item.isChecked

                    // 涨跌额
                    tvDailyChangeValue.setTradeValue(quotationInfo.dailyChangeInValues)

                    // 涨跌百分比
                    val dailyTradePercent =
                        BigDecimal(quotationInfo.dailyChangeInPercentageValue.toDouble() * 100)
                    // Uses the percent setter without brackets; a fraction of -0.005 becomes -0.5.
                    tvDailyChangePercent.setTradePercentNoBrackets(dailyTradePercent)

                    // 涨幅大于0为上涨
                    val isAscending: Boolean = dailyTradePercent.toDouble() > 0

                    // 趋势图
                    val trends = item.trends
                    // The chart is reset only for a non-empty trend list that isDataChanged
                    // reports as changed for this list and direction, so repeated pushes with the
                    // same trend skip the redraw. A flat or falling day counts as not ascending.
                    if (!trends.isNullOrEmpty() && isDataChanged(
                            trends,
                            isAscending
                        )
                    ) {
                        this.setTrendData(trends, isAscending, null)
                    }
                }
            }
        }

    /**
     * 初始化 控件
     */
    override fun initView() {
        // Must run before initData and initListener, which reach the views only through this
        // binding.
        this.binding = WidgetTradeRecommendViewBinding.bind(this.contentView)
    }

    /**
     * 监听
     */
    override fun initListener() {
        binding?.run {
            chbRecommend.setOnCheckedChangeListener(
                TradeItemCheckListener(
                    this@TradeItemRecView
                )
            )
        }
    }

    /**
     * 行情状况更新
     */
    override fun updateQuotation(quotationInfo: QuotationInfo?) {
        // Null pushes and pushes for other symbols are ignored.
        if (quotationInfo == null || quotationInfo.symbol != this.symbol) {
            return
        }

        val item: CategoriesMultipleItem? = this.item
        val currentQuotation: QuotationInfo? = item?.mQuotationInfo
        // Merges into the stored quote and redraws only the trend part, so the names set in
        // initData are not touched; without a stored quote the push is dropped.
        currentQuotation?.run {
            this.updateQuotationParam(quotationInfo)
            updateTrend()
        }
    }

    /**
     * 状态信息更新
     */
    override fun updateStatus(statusInfo: StatusInfo) {

    }
}
