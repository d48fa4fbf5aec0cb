/*
 * Refreshes the shared view model's quotation for one symbol from the trade data syncer; a failed
 * sync, null list or missing match leaves vm.quotation unchanged.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.trade.TradeDataSyncer

class LoadLatestQuotationCoroutine(
    private val vm: PositionsCloseInfoSharedVM,
    private val symbol: String
) {
    /**
     * 获取最新行情
     */
    suspend operator fun invoke() {
        // The cast throws if lazyValue holds anything other than a TradeDataSyncer.
        val syncer = vm.lazyValue.value as TradeDataSyncer

        val quotationInfos = syncer.syncTradeList(listOf(symbol))
        if (quotationInfos.isSuccessful) {
            val quoList = quotationInfos.value
            if (quoList != null) {
                val quoInfo =
                    quoList.firstOrNull { quoInfo -> quoInfo.symbol.equals(symbol, true) }
                // A match whose symbol is empty is treated as no result.
                if (quoInfo != null && quoInfo.symbol.isNotEmpty()) {
                    vm.quotation.value = quoInfo
                }
            }
        }
    }

}
