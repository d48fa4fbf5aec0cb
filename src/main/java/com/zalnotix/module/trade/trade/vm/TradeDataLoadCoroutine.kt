/*
 * Loads a symbol's emotion data on the IO dispatcher and then posts either its value or its error
 * message to emotionLiveData.
 */
package com.zalnotix.module.trade.trade.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TradeDataVM.tradeDataLoadCoroutine(symbol: String) {
    val baseInfo = withContext(Dispatchers.IO) {
        // The withContext block supplies the CoroutineScope receiver that this call's async needs.
        tradeDataGetDataCoroutine(symbol)
    }
    if (baseInfo.isSuccessful) {
        emotionLiveData.postSuccess(baseInfo.value)
    }else{
        emotionLiveData.postError(baseInfo.message,false)
    }
}
