/*
 * Runs the change fetch on the IO dispatcher, then reports through vm.changeLiveData either
 * success with the value or error with the message.
 */
package com.zalnotix.module.trade.trade.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadTradeDataCoroutine(
    private val vm: TradePriceRangeVM,
    private val symbol: String
) {
    suspend operator fun invoke() {
        val tradeDataInfo = withContext(Dispatchers.IO) {
            GetDataCoroutine(symbol)(this)
        }
        if (tradeDataInfo.isSuccessful) {
            vm.changeLiveData.postSuccess(tradeDataInfo.value)
        } else {
            vm.changeLiveData.postError(tradeDataInfo.message, false)
        }
    }
}
