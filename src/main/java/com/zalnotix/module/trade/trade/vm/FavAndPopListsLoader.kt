/*
 * Requests the popular and favourite symbol lists together, then builds a pair of category pages
 * from them. The popular request starts first but is awaited only once favourites succeed. If
 * favourites fail, the result copies their error code and message and the popular response is
 * never read. Each favourites outcome is sent to the event tracker, either as an error code or as
 * a list size. Favourites replace the shared watchlist singleton, are sorted through the view
 * model and are combined on the IO dispatcher. Finally the first page's symbols are filtered by
 * the rule's category and open-status settings.
 */
package com.zalnotix.module.trade.trade.vm

import analytics.EventTracker
import app.camera.upload.FavouriteWatchlist
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.TradeSortFilterRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class FavAndPopListsLoader(
    private val model: TradeContentViewModel,
    private val rule: TradeSortFilterRule,
) {
    suspend operator fun invoke(scope: CoroutineScope): BaseInfo<Pair<CategoryPageItem, CategoryPageItem>> {
        var result: BaseInfo<Pair<CategoryPageItem, CategoryPageItem>> = BaseInfo()
        // Both requests are started in the caller's scope before either is awaited, so they run
        // concurrently.
        val popListType = scope.async { PopularListFetcher()() }
        val favoListType = scope.async { FavoriteListFetcher()() }
        val favInfo = favoListType.await()
        if (!favInfo.isSuccessful) {
            EventTracker.trackDataReview(
                "mt_favorite",
                "fav_pop_request",
                "${favInfo.errCode}"
            )
            result.isSuccessful = false
            result.errCode = favInfo.errCode
            result.message = favInfo.message
        } else {
            EventTracker.trackDataReview(
                "mt_favorite",
                "fav_pop_request",
                "size: ${favInfo.value?.size ?: 0}"
            )
            val popInfo = popListType.await()
            val favList = favInfo.value
            // A null or empty favourites list clears the shared watchlist and passes null in place
            // of a list.
            if (favList.isNullOrEmpty()) {
                FavouriteWatchlist.getInstance().clear()
                result = withContext(Dispatchers.IO) { requestFavAndPopListsLambda(null, popInfo, model) }
            } else {
                FavouriteWatchlist.getInstance().setFavourites(favList)

                val favListTemp = model.filterSymbolList(favList, rule.sortDirection, rule.sortLabel)
                // Falls back to the unsorted favourites when filtering returns null or empty, so a
                // filter that removes every symbol still leaves the original list.
                val sortedFavList = if (favListTemp?.isNotEmpty() == true) favListTemp else favList
                result = withContext(Dispatchers.IO) { requestFavAndPopListsLambda(sortedFavList, popInfo, model) }

                //自选列表按分类和开市状态过滤
                result.value?.first?.symbolList?.apply {
                    // Replaces the first page's symbols with the filtered list; this only runs
                    // when that page and its list are non-null.
                    result.value?.first?.symbolList =
                        TradeDataManager.shareManager().filterCategories(
                            this,
                            rule.filterCategory,
                            rule.onlyStatusOpen
                        )
                }
            }
        }
        return result
    }
}
