/*
 * Holds a news list and an AI summary for one instrument as one observable pair, and builds the
 * query parameters for the news request.
 */
package com.zalnotix.module.information.news.vm

import androidx.lifecycle.ViewModel

class InstrumentNewsVM : ViewModel() {
    val informationContent = com.zalnotix.module.base.jetp.StateLiveData<Pair<List<com.zalnotix.module.information.news.model.NewInfo2>?, com.zalnotix.module.information.news.model.AiSummaryInfo?>>()

    companion object {
        @JvmStatic
        fun buildNewsParams(vm: InstrumentNewsVM, symbol: kotlin.String): Map<kotlin.String, Any> {
            // Always page 1 with 10 items, filtered by the given symbol.
            return mapOf("page" to 1, "size" to 10, "symbols" to symbol)
        }
    }
}
