/*
 * Fetches the user's watchlist symbols from the trade API service built by the service factory.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.TradeApi2
import network.ServiceFactory

class FavoriteListFetcher {

    suspend operator fun invoke(): BaseInfo<List<String>> {
        return ServiceFactory.INSTANCE.create(TradeApi2::class.java).getWatchLists()
    }
}
