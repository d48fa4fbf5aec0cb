/*
 * Runs the translations loader for the given symbols on the IO dispatcher and reports only whether
 * it succeeded, as a BaseInfo<CategoryPageItem>. The result's value is never set: it carries the
 * success flag, or the loader's error code and message.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.TradeDataSyncer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstrumentTranslationsFetcher {

    private val model: TradeContentViewModel
    private val symbolList: List<String>

    constructor(model: TradeContentViewModel, symbolList: List<String>) {
        this.model = model
        this.symbolList = symbolList
    }

    suspend fun fetch(): BaseInfo<CategoryPageItem> {
        val amVar = BaseInfo<CategoryPageItem>()
        // If the model has no repository, a new TradeDataSyncer is created and stored on it, so
        // the model always has one after this call.
        var tradeDataSyncer = model.tradeRepository
        if (tradeDataSyncer == null) {
            tradeDataSyncer = TradeDataSyncer()
            model.tradeRepository = tradeDataSyncer
        }

        var result = withContext(Dispatchers.IO) {
            InstrumentTranslationsLoader("", symbolList)(this)
        }

        // On failure, the loader's error code and message are copied into the result; on success,
        // only the flag is set.
        if (result.isSuccessful) {
            amVar.isSuccessful = true
        } else {
            amVar.isSuccessful = false
            amVar.errCode = result.errCode
            amVar.message = result.message
        }

        return amVar
    }
}
