/*
 * Runs ChangeValueCoroutine for a symbol on the IO dispatcher, then posts either its value or its
 * error message to changeValueLiveData.
 */
package com.zalnotix.module.trade.trade.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TradeDataVM.tradeDataChangeValueCoroutine(symbol: String) {
    val baseInfo = withContext(Dispatchers.IO) {
        ChangeValueCoroutine(symbol)()
    }
    if (baseInfo.isSuccessful) {
        changeValueLiveData.postSuccess(baseInfo.value)
    }else{
        changeValueLiveData.postError(baseInfo.message,false)
    }


}
