/*
 * Passes the given query map to the trade API's instrument translations call and returns its
 * response as translate info, without checking or changing it.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.TradeApi2
import com.zalnotix.module.trade.trade.model.InstrumentTranslateInfo
import network.ServiceFactory

//请求品种翻译映射
class TranslationsRequest(private val queryMap: MutableMap<String, String>) {
    suspend operator fun invoke(): BaseInfo<InstrumentTranslateInfo> {
        return ServiceFactory.INSTANCE.create(TradeApi2::class.java)
            .getInstrumentTranslations(queryMap)
    }
}
