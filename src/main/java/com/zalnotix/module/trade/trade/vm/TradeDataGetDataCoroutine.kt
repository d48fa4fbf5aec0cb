/*
 * Copies the emotion fetch into a new result: a failure copies only the message and a success
 * copies only the value.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.trade.model.TradeEmotionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.tradeDataGetDataCoroutine(symbol: String) : BaseInfo<TradeEmotionInfo> {

    val baseInfo = BaseInfo<TradeEmotionInfo>()
    // The async child is awaited at once, so the fetch runs in sequence and a thrown exception
    // reaches the caller.
    val emotionInfoDeferred = async { tradeDataEmotionCoroutine(symbol) }
    val emotionInfo = emotionInfoDeferred.await()

    if (!emotionInfo.isSuccessful) {
        baseInfo.isSuccessful = false
        baseInfo.message = emotionInfo.message
        return baseInfo
    }

    baseInfo.isSuccessful = true
    baseInfo.value = emotionInfo.value

    return baseInfo
}
