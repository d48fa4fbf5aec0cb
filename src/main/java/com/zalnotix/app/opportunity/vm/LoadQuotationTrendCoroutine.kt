/*
 * Fills quotation and trend data into strategy items in place. It fetches only when at least one
 * item still has no quotation, and then it requests both kinds of data for every item's symbol.
 * The two requests run concurrently through a TradeDataSyncer stored on the view model and created
 * on first use. Results are matched to items by symbol, ignoring case. The returned value is
 * always the input list; on failure the items are left unchanged and the error comes from the
 * failed request.
 */
package com.zalnotix.app.opportunity.vm

import com.zalnotix.app.opportunity.model.StrategyInfo
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.TrendModel
import com.zalnotix.module.trade.TradeDataSyncer
import com.zalnotix.module.trade.market.model.QuotationInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private class LoadQuotationCoroutine(
    private val vm: StrategyVM,
    private val symbolList: List<String>
) {
    suspend operator fun invoke() : BaseInfo<List<QuotationInfo>> {
        // Reuses the view model's syncer and stores a new one there when none exists yet.
        return (vm.tradeRepo?: TradeDataSyncer().also { vm.tradeRepo = it }).syncTradeList(symbolList)
    }
}

private class LoadTrendCoroutine(
    private val vm: StrategyVM,
    private val symbolList: List<String>
) {
    suspend operator fun invoke() : BaseInfo<List<TrendModel>> {
        return (vm.tradeRepo?: TradeDataSyncer().also { vm.tradeRepo = it }).requestTradeList(symbolList)
    }
}

class LoadQuotationTrendCoroutine(
    private val list: List<StrategyInfo>,
    private val vm: StrategyVM
) {

    suspend operator fun invoke(scope: CoroutineScope) : BaseInfo<List<StrategyInfo>> {
        val info : BaseInfo<List<StrategyInfo>> = BaseInfo()
        // The value is set before any branch, so every return carries the caller's own list, which
        // is updated in place only on success.
        info.value = list
        // Quotations and trends are only fetched when some item has no quotation yet
        val needLoad = list.any { it.quotationInfo == null }
        if (!needLoad) {
            info.isSuccessful = true
            return info
        }

        val symbolList = list.map { it.symbol }
        if (symbolList.isEmpty()) {
            info.isSuccessful = true
            return info
        }

        // Both requests are started before either is awaited, so the trend request is not held up
        // while waiting for quotations.
        val quotationInfoAsync = scope.async { LoadQuotationCoroutine(vm, symbolList).invoke() }
        val trendAsync = scope.async { LoadTrendCoroutine(vm, symbolList).invoke() }
        val quotationInfo = quotationInfoAsync.await()
        val trend = trendAsync.await()

        if (quotationInfo.isSuccessful && trend.isSuccessful) {
            info.isSuccessful = true

            // Lowercased keys let an item "ABC" match a quotation for "abc". An item with no match
            // gets null, which replaces any quotation it held before.
            val quotationDict = quotationInfo.value?.associateBy { it.symbol.lowercase() }
            list.forEach { item ->
                val quotation = quotationDict?.get(item.symbol.lowercase())
                item.quotationInfo = quotation
            }

            // Each symbol maps to its trend's data list; an item with no matching trend has its
            // trends set to null.
            val trendDict = trend.value?.associate { it.symbol.lowercase() to it.data }
            list.forEach { item ->
                item.trends = trendDict?.get(item.symbol.lowercase())
            }
        } else {
            info.isSuccessful = false
            if (!quotationInfo.isSuccessful) {
                info.message = quotationInfo.message
                info.errCode = quotationInfo.errCode
            }

            // If both requests fail, the trend's message and code overwrite the quotation's.
            if (!trend.isSuccessful) {
                info.message = trend.message
                info.errCode = trend.errCode
            }
        }

        return info
    }
}
