/*
 * Shows a bottom sheet where the user picks one market and one industry to filter the trade list.
 * initData reads the preselected codes from the arguments built by getInstance. It then fills
 * filterItems with a market title, the market rows, an industry title and the industry rows for
 * the current market. initView puts that list in a grid whose title rows span the full width. Taps
 * keep one selection per group, choosing a market rebuilds the industry rows, and on dismissal the
 * chosen codes are tracked with whether the sheet was confirmed or cancelled.
 */
package com.zalnotix.module.trade.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.zalnotix.module.base.ui.fragment.BaseBottomSheetDialogFragment
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.DialogTradeListFilterStockBinding
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import app.dialog.StockFilterItem
import analytics.EventTracker
import app.util.LanguageUtils
import app.util.ViewUtils

/**
 * 交易列表筛选股票
 */
class TradeListFilterStockDialog : BaseBottomSheetDialogFragment<DialogTradeListFilterStockBinding>() {
    var stockAdapter: TradeListFilterStockAdapter? = null

    /**
     * Kept in display order: title, market rows, title, industry rows. The span lookup and click
     * listener index it by adapter position, so industry rows must stay last for buildFilterItems
     * to append them in place.
     */
    val filterItems = ArrayList<StockFilterMultiItem>()
    var imeCallback: Any? = null

    var marketCode: String = ""
    var industryCode: String = ""

    override fun getTopPadding(): Int = ViewUtils.dimenToPixelSize(R.dimen.base46dp)

    /**
     * Rebuilds only the industry rows for marketCode. It adds an "All" row with an empty code,
     * selected when industryCode is empty, then one row per industry, selected when its code
     * matches industryCode ignoring case. When the market has no industries, only the All row
     * remains.
     */
    fun buildFilterItems(){
        val isSelected = industryCode.isEmpty()
        val list: MutableList<StockFilterItem> = ArrayList()
        list.add(StockFilterItem("", getString(R.string.filter_all), isSelected))
        val industries = TradeDataManager.shareManager().getIndustries(marketCode)
        val industryItems: List<StockFilterItem> = industries?.run {
            this.map {
                val selected = industryCode.equals(it.code, true)
                return@map StockFilterItem(it.code, it.name, selected)
            }
        } ?: emptyList()
        list.addAll(industryItems)
        // The industry rows (type 2) are rebuilt from scratch.
        filterItems.removeAll { it.itemType == 2 }
        val items: MutableList<StockFilterMultiItem> = ArrayList()
        for (item in list) {
            items.add(StockFilterMultiItem(2, -1, item))
        }
        filterItems.addAll(items)
    }

    override fun initData() {
        //读取默认选中的市场和行业
        arguments?.let {
            marketCode = it.getString("market", "")
            industryCode = it.getString("industry", "")
        }

        //市场选项
        val items: MutableList<StockFilterItem> = ArrayList()
        // An empty marketCode selects the All row; matching ignores case, so a market argument
        // "abc" selects a market whose code is "ABC".
        val isSelected = marketCode.isEmpty()
        items.add(StockFilterItem("", getString(R.string.filter_all), isSelected))
        val marketInfo = TradeDataManager.shareManager().getShareKeyPairs()
        for (item in marketInfo) {
            val selected = marketCode.equals(item.code, true)
            items.add(StockFilterItem(item.code, item.name, selected))
        }

        //market和industry都添加分割标题
        filterItems.clear()
        filterItems.add(StockFilterMultiItem(0, R.string.trade_tab_categories, null))
        val filters: MutableList<StockFilterMultiItem> = ArrayList()
        for (item in items) {
            filters.add(StockFilterMultiItem(1, -1, item))
        }
        filterItems.addAll(filters)

        filterItems.add(StockFilterMultiItem(0, R.string.industry_text, null))

        buildFilterItems()

        // Skipped while stockAdapter is still null; otherwise redraws every row from filterItems.
        stockAdapter?.notifyDataSetChanged()

        // 显示弹框埋点
        EventTracker.trackEvent("filter_tradelist_shares", "show", content = null, tab = "share")
    }

    override fun initListener() {
        stockAdapter?.setOnItemClickListener { _, _, position ->
            val multiItem = filterItems[position]
            val curInfo = multiItem.info
            // Title rows and rows without info ignore taps.
            if (multiItem.viewType != 0 && curInfo != null) {
                //同一分组内单选
                for (item in filterItems) {
                    if (item.viewType == multiItem.viewType) {
                        // Identity comparison selects only the tapped row among rows of the same
                        // type and clears the rest.
                        item.info?.isSelected = item === multiItem
                    }
                }
                if (multiItem.viewType == 1) {
                    //切换市场后重新加载行业选项
                    marketCode = curInfo.type
                    // A new market invalidates the industry choice, so the rebuilt list marks its
                    // All row as selected.
                    industryCode = ""
                    filterItems.removeAll { it.viewType == 2 }
                    buildFilterItems()
                } else {
                    industryCode = curInfo.type
                }
                stockAdapter?.notifyDataSetChanged()
            }
        }
        viewBinding?.tvNegative?.setOnClickListener {
            dismiss()
        }
        viewBinding?.tvPositive?.setOnClickListener {
            action = "confirm"
            dismiss()
        }
    }

    override fun initView() {
        viewBinding?.rvFilter?.run {
            // Four columns for Chinese and two otherwise. Title rows take all columns, so with
            // four columns a title fills its own line and options sit four per line.
            var spanSize = 4
            if (!LanguageUtils.isChineseLanguage(this@TradeListFilterStockDialog.context)) {
                spanSize = 2
            }
            val gridLayoutManager = GridLayoutManager(this@TradeListFilterStockDialog.context, spanSize)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (filterItems[position].viewType == 0) {
                        spanSize
                    } else 1
                }
            }
            layoutManager = gridLayoutManager
            // The adapter registers the title (0), market (1) and industry (2) row layouts.
            val adapter = TradeListFilterStockAdapter(filterItems)
            stockAdapter = adapter
            this.adapter = adapter
        }
    }

    /**
     * Stays "cancel" unless the positive button set it before dismissing; onDismiss reports it as
     * the event action.
     */
    var action = "cancel"

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        EventTracker.trackEvent("filter_tradelist_shares", action,
                content = (marketCode.ifEmpty { "all" }.lowercase()) + "," + (industryCode.ifEmpty { "all" }.lowercase()), tab = "share")
        imeCallback = null
    }

    companion object {
        fun getInstance(market: String, industry: String): TradeListFilterStockDialog {
            val dialog = TradeListFilterStockDialog()
            val bundle = Bundle()
            bundle.putString("market", market)
            bundle.putString("industry", industry)
            dialog.arguments = bundle
            return dialog
        }
    }
}
