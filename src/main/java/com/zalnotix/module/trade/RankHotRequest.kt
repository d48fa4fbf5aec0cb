/*
 * Fetches one page of the hot-search ranking for a type, passing page and size to TradeApi2
 * unchanged.
 */
package com.zalnotix.module.trade

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.search.model.RankPage

import network.ServiceFactory

internal suspend fun RankHotRequest(type: String, page: Int, size: Int): BaseInfo<RankPage> {
    val tradeApi = ServiceFactory.INSTANCE.create(TradeApi2::class.java)
    return tradeApi.getHotSearch(type, page, size)
}
