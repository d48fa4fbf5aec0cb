/*
 * Builds one page of a type-filtered trade list: it refreshes the trade list, keeps active
 * instrument mappings that match the type, narrows them by currency or else by market and
 * industry, and pages the symbols in blocks of 20. Page 0 rebuilds the view model's shared
 * tradeItems with the rule's sort. Later pages read that list, so page 0 must run first for the
 * sort to apply. The page's symbols are joined and passed to fetchTradeSymbols.
 */
package com.zalnotix.module.trade.trade.vm

import app.util.StringUtils
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentMapping
import com.zalnotix.module.trade.trade.model.TradeSortFilterRule

internal suspend fun loadTradePageByTypeLambda(
    self: TradeContentViewModel,
    typeString: String,
    rule: TradeSortFilterRule,
    currentPage: Int
): BaseInfo<CategoryPageItem> {
    // 无论页码都先 fetchTradeList
    val listResult = self.fetchTradeList(typeString)
    if (!listResult.isSuccessful) return listResult

    // 按类型筛选品种映射
    val matchPredicate: (InstrumentMapping) -> Boolean = when {
        // SHARE matches the type exactly, not any type containing it.
        typeString.equals("SHARE", ignoreCase = true) -> { m -> m.type.equals("SHARE", true) }
        else -> { m -> m.type.contains(typeString, ignoreCase = true) }
    }
    var filteredMappings = TradeDataManager.shareManager().getActiveMappings().values
        .filter { matchPredicate(it) }
    // No mapping of this type means an empty success, and the trade symbol fetch is skipped.
    if (filteredMappings.isEmpty()) return TradeContentViewModel.successfulEmpty()

    // 应用 filterCurrency / filterMarket / filterIndustry
    if (rule.filterCurrency.isNotEmpty()) {
        val curr = rule.filterCurrency
        val currencyMatched = filteredMappings.filter { m ->
            m.currencyPair.any { it.equals(curr, ignoreCase = true) }
        }
        val baseSorted = currencyMatched.filter { m ->
            m.currencyPair[0].equals(curr, ignoreCase = true)
        }.sortedBy { m ->
            m.currencyPair.getOrElse(1) { "" }
        }
        val termSorted = currencyMatched.filter { m ->
            m.currencyPair[1].equals(curr, ignoreCase = true)
        }.sortedBy { m ->
            m.currencyPair.getOrElse(0) { "" }
        }
        // Pairs quoted in the currency come first, and each group is ordered by its other leg; for
        // USD, EUR/USD and GBP/USD come before USD/JPY.
        filteredMappings = (termSorted + baseSorted).toList()
    } else if (rule.filterMarket.isNotEmpty() || rule.filterIndustry.isNotEmpty()) {
        val market = rule.filterMarket
        val industry = rule.filterIndustry
        filteredMappings = filteredMappings.filter { m ->
            val marketOk = if (market.isNotEmpty()) m.type.contains(market, ignoreCase = true) else true
            val industryOk = if (industry.isNotEmpty()) m.industry.equals(industry, ignoreCase = true) else true
            marketOk && industryOk
        }
    }

    val allSymbols: List<String> = filteredMappings.map { it.symbol }

    // 仅第一页时重建全量 tradeItems
    if (currentPage == 0) {
        self.tradeItems.clear()
        val globalSorted = self.filterSymbolList(allSymbols, rule.sortDirection, rule.sortLabel)
        if (!globalSorted.isNullOrEmpty()) self.tradeItems.addAll(globalSorted)
    }

    // 使用最新的全量列表进行分页，每页 20 条
    val fullList = if (self.tradeItems.isNotEmpty()) self.tradeItems else allSymbols
    val startIndex = currentPage * 20
    val endIndex = (startIndex + 20).coerceAtMost(fullList.size)

    // With 45 symbols, page 2 covers indices 40 to 44, while page 3 starts at 60 and returns an
    // empty success.
    if (startIndex >= fullList.size) {
        return TradeContentViewModel.successfulEmpty()
    }

    val pageSymbols = fullList.subList(startIndex, endIndex)
    val symbolStr = StringUtils.join(pageSymbols)

    return self.fetchTradeSymbols(
        symbolStr,
        null
    )
}
