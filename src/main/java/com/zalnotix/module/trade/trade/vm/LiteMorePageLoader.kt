/*
 * Builds the lite "more" page from a fixed list of ten symbols. The view model fetches the trade
 * list for them, and only if that succeeds are the symbols reordered by the rule and quoted.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.trade.model.TradeSortFilterRule
import app.util.StringUtils

/**
 * 精简版“更多”页：对固定的热门品种列表拉取数据，排序后再拉取行情。
 */
internal class LiteMorePageLoader(
    private val viewModel: TradeContentViewModel,
    private val rule: TradeSortFilterRule,
) {
    suspend operator fun invoke(): BaseInfo<CategoryPageItem> {
        val symbolList = mutableListOf("XAUUSD","USDJPY","BTCUSD","AUDUSD" ,"NATGAS","EURUSD","UKOIL","GBPUSD","AUDJPY","USDCAD")
        val result = viewModel.fetchTradeList(symbolOrders = symbolList)
        if (!result.isSuccessful) return result
        val direction = rule.sortDirection
        val label = rule.sortLabel
        // A null or empty sort result falls back to the fixed order.
        val sortedList = viewModel.filterSymbolList(symbolList, direction, label).orEmpty().ifEmpty { symbolList }
        val symbols = StringUtils.join(sortedList)
        // Null is passed where the favourites flow passes its instrument set.
        return viewModel.fetchTradeSymbols(symbols, null)
    }
}
