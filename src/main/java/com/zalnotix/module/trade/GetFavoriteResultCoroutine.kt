/*
 * Fetches the server's watch-list symbols, with no change to the local FavouriteWatchlist.
 */
package com.zalnotix.module.trade

import com.zalnotix.module.base.models.BaseInfo
import network.ServiceFactory

/**
 * 拉自选列表
 */
suspend fun getFavoriteResultCoroutine(): BaseInfo<List<String>> {
    val api = ServiceFactory.INSTANCE.create(TradeApi2::class.java)
    return api.getWatchLists()
}
