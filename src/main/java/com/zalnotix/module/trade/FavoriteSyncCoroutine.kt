/*
 * Posts the joined symbols to the watch-list add endpoint and, only when the response is
 * successful, updates the shared FavouriteWatchlist by replacing its contents or by merging and
 * saving.
 */
package com.zalnotix.module.trade

import com.zalnotix.module.base.models.BaseInfo
import app.util.StringUtils
import app.camera.upload.FavouriteWatchlist
import network.ServiceFactory

/**
 * 同步自选数据（添加后替换或保存）
 */
suspend fun favoriteSyncCoroutine(
    symbolList: List<String>,
    isReplace: Boolean
): BaseInfo<String> {
    val api = ServiceFactory.INSTANCE.create(TradeApi2::class.java)
    val symbol = StringUtils.join(symbolList)
    val info = api.addWatchLists(symbol)
    
    if (info.isSuccessful) {
        if (isReplace) {
            // 替换自选数据
            FavouriteWatchlist.getInstance().setFavourites(symbolList)
        } else {
            val getInstance = FavouriteWatchlist.getInstance()
            // Removing the symbols that are already present before addAll keeps each of them from
            // being added a second time.
            for (_symbol in symbolList) {
                if (getInstance.favourites.contains(_symbol)) {
                    getInstance.favourites.remove(_symbol)
                }
            }
            getInstance.favourites.addAll(symbolList)
            // 保存
            getInstance.saveFavourites()
        }
    }
    
    // The response is returned either way; on failure the local list is left untouched.
    return info
}
