/*
 * Fetches a symbol's emotion data straight from the trade API and returns the API's result wrapper
 * unchanged, without catching errors.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.TradeApi2
import com.zalnotix.module.trade.trade.model.TradeEmotionInfo
import network.ServiceFactory

suspend fun tradeDataEmotionCoroutine(symbol :String) : BaseInfo<TradeEmotionInfo> {
    val tradeApi = ServiceFactory.INSTANCE.create(TradeApi2::class.java)
    return tradeApi.getEmotion(symbol)
}
