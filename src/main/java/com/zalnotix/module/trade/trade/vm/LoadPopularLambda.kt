/*
 * Loads the popular tab: fetches the popular symbol list on the IO dispatcher, loads categories
 * for those symbols, sorts them by the rule's direction and label, then requests trade data for
 * the joined symbols through the view model.
 */
package com.zalnotix.module.trade.trade.vm

import app.util.StringUtils
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.trade.model.TradeSortFilterRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadPopularLambda(
    self: TradeContentViewModel,
    rule: TradeSortFilterRule
): BaseInfo<CategoryPageItem> {
    val result = BaseInfo<CategoryPageItem>()

    // Fetch popular symbol list
    val popResult = withContext(Dispatchers.IO) { PopularListFetcher()() }
    val popularSymbols = popResult.value

    // A failed fetch and a successful but null or empty list both end here; the empty case returns
    // isSuccessful true with no value, so callers see an empty success.
    if (!popResult.isSuccessful || popularSymbols.isNullOrEmpty()) {
        result.isSuccessful = popResult.isSuccessful
        result.errCode = popResult.errCode
        result.message = popResult.message
        return result
    }

    // Fetch categories for the popular symbols
    val catResult = self.fetchCategories(popularSymbols)
    // A category failure is returned unchanged, so its error code and message reach the caller.
    if (!catResult.isSuccessful) return catResult

    // Sort by the rule; fall back to the unsorted list
    val sortedSymbols = self.filterSymbolList(
        popularSymbols,
        rule.sortDirection,
        rule.sortLabel
    )
    // If sorting yields null or empty, the unsorted popular order is used rather than requesting
    // nothing.
    val finalSymbols = if (!sortedSymbols.isNullOrEmpty()) sortedSymbols else popularSymbols

    val symbolStr = StringUtils.join(finalSymbols)
    return self.fetchTradeSymbols(symbolStr, null)
}
