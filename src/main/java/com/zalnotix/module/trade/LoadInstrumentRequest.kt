/*
 * Fetches instruments for a query string through TradeApi2 and returns the service's BaseInfo
 * unchanged to the caller.
 */
package com.zalnotix.module.trade

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.trade.model.InstrumentInfo

import network.ServiceFactory

internal suspend fun LoadInstrumentRequest(querySymbols: String): BaseInfo<List<InstrumentInfo>> {
    return ServiceFactory.INSTANCE.create(TradeApi2::class.java).getInstruments(querySymbols)
}
