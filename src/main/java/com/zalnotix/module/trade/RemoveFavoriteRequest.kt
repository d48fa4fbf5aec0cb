/*
 * Removes a symbol from the server watchlist, then, only on success, removes it from the local
 * FavouriteWatchlist and saves that list.
 */
package com.zalnotix.module.trade

import com.zalnotix.module.base.models.BaseInfo

import app.camera.upload.FavouriteWatchlist

import network.ServiceFactory

internal suspend fun RemoveFavoriteRequest(symbol: String): BaseInfo<String> {
    val api = ServiceFactory.INSTANCE.create(TradeApi2::class.java)
    val baseInfo = api.removeWatchLists(symbol)
    // On failure the server's result is returned and the local favourites are left unchanged.
    if (baseInfo.isSuccessful) {
        val favouriteWatchlist = FavouriteWatchlist.getInstance()
        favouriteWatchlist.favourites.remove(symbol)
        favouriteWatchlist.saveFavourites()
    }
    return baseInfo
}
