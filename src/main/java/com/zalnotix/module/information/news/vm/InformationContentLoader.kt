/*
 * Fetches a first news page and an AI summary for one symbol in parallel and returns both as a
 * pair. Each async child wraps its request in runCatching, so a failure leaves null in its slot
 * without cancelling the other, and the coroutineScope returns once both finish.
 */
package com.zalnotix.module.information.news.vm

import app.news.api.NewsApi
import request.awaitResult
import network.ServiceFactory
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class InformationContentLoader(
  private val vm: InstrumentNewsVM,
  private val symbol: kotlin.String,
) {
    // Both requests run concurrently; a failed or unsuccessful request yields null.
    public suspend fun load(): Pair<List<com.zalnotix.module.information.news.model.NewInfo2>?, com.zalnotix.module.information.news.model.AiSummaryInfo?> = coroutineScope {
        val apiInfo: NewsApi = ServiceFactory.INSTANCE.create(NewsApi::class.java)
        val news: kotlinx.coroutines.Deferred<List<com.zalnotix.module.information.news.model.NewInfo2>?> = async {
            kotlin.runCatching {
                // Query parameters come from InstrumentNewsVM.buildNewsParams, so this asks for
                // page 1 with 10 items for this symbol.
                apiInfo.getNewsPageInfo(InstrumentNewsVM.buildNewsParams(vm, symbol))
                    .awaitResult()
                    .takeIf { it.isSuccessful }
                    ?.value
                    ?.resultList
            }.getOrNull()
        }
        val aiSummary: kotlinx.coroutines.Deferred<com.zalnotix.module.information.news.model.AiSummaryInfo?> = async {
            kotlin.runCatching {
                apiInfo.getAiSummary(symbol)
                    .awaitResult()
                    .takeIf { it.isSuccessful }
                    ?.value
            }.getOrNull()
        }
        // Awaiting news first does not serialize the calls, because both are already running, so
        // the wait lasts as long as the slower one.
        Pair(news.await(), aiSummary.await())
    }
}
