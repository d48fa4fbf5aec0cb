/*
 * Fetches translations for the given symbols that lack an active mapping by filtering them against
 * TradeDataManager, then hands the network call to RequestInstrumentTranslations on the IO
 * dispatcher.
 */
package com.zalnotix.module.trade

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentTranslateInfo

import app.util.StringUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FetchMissingTranslations(symbolList: List<String>, syncer: TradeDataSyncer): BaseInfo<InstrumentTranslateInfo> {
    val result = BaseInfo<InstrumentTranslateInfo>()
    // If the manager already holds any instrument mapping, the fetch is skipped and a success
    // result is returned without a request.
    if (TradeDataManager.shareManager().instrumentMappings.isNotEmpty()) {
        result.isSuccessful = true
        return result
    }

    // Only symbols without a cached translation are requested.
    val activeMappings = TradeDataManager.shareManager().getActiveMappings()
    // For example, [A, B, A] with B already mapped gives [A].
    val missingSymbols = symbolList.filterNot { activeMappings.containsKey(it) }.distinct()
    if (missingSymbols.isEmpty()) {
        result.isSuccessful = true
        return result
    }

    val params = mutableMapOf(
        "symbols" to StringUtils.join(missingSymbols)
    )
    return withContext(Dispatchers.IO) {
        RequestInstrumentTranslations(params, "")
    }
}
