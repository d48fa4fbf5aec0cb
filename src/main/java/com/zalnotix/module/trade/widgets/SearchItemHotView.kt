/*
 * Renders one symbol row in the hot list: alias or symbol, name, a check box, the daily change
 * percent and a trend line, all drawn from item. initView must bind the layout first, because
 * initData and initListener go through the nullable binding and do nothing without it. Quote
 * pushes for this symbol are merged into the item's quotation and redrawn, while status pushes are
 * ignored.
 */
package com.zalnotix.module.trade.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetSearchHotViewBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.trade.model.StatusInfo
import java.math.BigDecimal

@SuppressLint("ViewConstructor")
class SearchItemHotView : PushSymbolView {
    private var binding: WidgetSearchHotViewBinding? = null
    var callback: SearchHotItemCallback? = null
    var item: CategoriesMultipleItem? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    fun setOnSearchHotItemCallback(callback: SearchHotItemCallback?) {
        this.callback = callback
    }

    override fun initView() {
        binding = WidgetSearchHotViewBinding.bind(contentView)
    }

    override fun updateQuotation(info: QuotationInfo?) {
        if (info != null && info.symbol == symbol) {
            // Nothing is merged or redrawn when item or its quotation is null.
            item?.mQuotationInfo?.let {
                it.updateQuotationParam(info)
                initData()
            }
        }
    }

    override fun updateStatus(info: StatusInfo?) {

    }

    override fun getLayout(): Int {
        return R.layout.widget_search_hot_view
    }

    override fun initData() {
        binding?.apply {
            tvSymbol.text = TradeDataManager.shareManager().getCustomAliasOrSymbol(symbol)
            tvName.text = symbolName
        }

        val info = item
        if (info?.mQuotationInfo != null) {
            binding?.chbHot?.isChecked = info.isChecked
            val dailyChangePercent =
                BigDecimal(info.mQuotationInfo!!.dailyChangeInPercentageValue.toDouble() * 100)
            binding?.apply {
                // Only a strictly positive change counts as up; zero passes false to the trend
                // view.
                val isUp = dailyChangePercent.toDouble() > 0
                val trendView = trendView
                tvDailyChangePercent.setTradePercentNoBrackets(dailyChangePercent)
                val trendDataList = info.trends
                if (!trendDataList.isNullOrEmpty()) {
                    // The trend is redrawn only when isDataChanged reports a change for this data
                    // and direction, so repeated pushes with the same trend skip the redraw.
                    val trendDataChanged = trendView.isDataChanged(info.trends, isUp)
                    if (trendDataChanged) {
                        trendView.setTrendData(info.trends, isUp, null)
                    }
                }
            }
        }

    }

    override fun initListener() {
        binding?.apply {
            chbHot.setOnCheckedChangeListener { _, isChecked ->
                if (chbHot.isPressed) {
                    callback?.onHotItemChecked(isChecked)
                }
            }
        }
    }

    interface SearchHotItemCallback {
        fun onHotItemChecked(checked: Boolean)
    }
}
