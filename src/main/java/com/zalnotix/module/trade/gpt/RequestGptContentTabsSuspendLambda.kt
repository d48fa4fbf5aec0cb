/*
 * Fetches the GPT content tabs with the INSTRUMENT_DETAIL argument, through a TradeApi2 service
 * created on each call.
 */
package com.zalnotix.module.trade.gpt

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.TradeApi2
import com.zalnotix.module.trade.gpt.model.GptTab
import network.ServiceFactory

class RequestGptContentTabsSuspendLambda {

    suspend operator fun invoke(): BaseInfo<List<GptTab>> {
        return ServiceFactory.INSTANCE.create(TradeApi2::class.java).getGptTabs("INSTRUMENT_DETAIL")
    }
}
