/*
 * Joins the given symbols into one query value and fetches the trading status of each symbol from
 * the instruments status endpoint.
 */
package com.zalnotix.module.trade

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.trade.model.StatusInfo
import app.util.StringUtils
import network.ServiceFactory

/**
 * 拉交易品种状态列表
 */
suspend fun getInstrumentStatusResultCoroutine(symbolList: List<String>): BaseInfo<List<StatusInfo>> {
    val api = ServiceFactory.INSTANCE.create(TradeApi2::class.java)
    val symbol = StringUtils.join(symbolList)
    return api.getInstrumentStatus(symbol)
}
