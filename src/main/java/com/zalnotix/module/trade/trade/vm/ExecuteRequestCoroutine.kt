/*
 * Loads the aggregated order configuration on the IO dispatcher and publishes it to the view
 * model's aggregateInfo only when the request succeeds. Failed responses are not posted anywhere.
 */
package com.zalnotix.module.trade.trade.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 配置参数协程任务
 */
class ExecuteRequestCoroutine(
    private val vm: CreateOrderVM,
    private val symbol: String,
    private val lots: String,
    private val volume: String,
    private val spread: String,
    private val useCache: Boolean
) {
    suspend operator fun invoke() {
        val orderInfo = withContext(Dispatchers.IO) {
            // A useCache of false sends refresh 1, and true sends 0.
            ActivityAggregateLoader(symbol, lots, volume, spread, if (!useCache) 1 else 0).invoke()
        }
        if (orderInfo.isSuccessful) {
            vm.aggregateInfo.postSuccess(orderInfo.value)
        }
    }
}
