/*
 * Builds the favourites page result for a signed-in user. Each early exit returns a BaseInfo whose
 * isSuccessful flag tells the caller to show an error or an empty page. The server watchlist is
 * mirrored into FavouriteWatchlist before any later step can fail.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.TradeApi2
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.TradeSortFilterRule
import analytics.EventTracker
import app.camera.upload.FavouriteWatchlist
import app.util.StringUtils
import locator.ServiceLocator2
import network.ServiceFactory

/**
 * 收藏页的加载流程：拉取收藏列表与分类，排序后拉取行情，再按规则筛选。
 */
internal class FavoriteLoadContinuation(
    private val viewModel: TradeContentViewModel,
    private val rule: TradeSortFilterRule,
) {
    /**
     * 拉取用户收藏的行情列表。
     * @return 未登录或收藏为空时返回成功的空结果
     */
    suspend operator fun invoke(): BaseInfo<CategoryPageItem> {
        var result = BaseInfo<CategoryPageItem>()
        val isLogin = (ServiceLocator2.getInstance().userProvider).isLoggedIn()
        // Not being logged in counts as success with no value, so the page shows empty rather than
        // an error.
        if (!isLogin) {
            EventTracker.trackDataReview("mt_favorite", "fav_request", "no login")
            result.isSuccessful = true
            return result
        }
        val userRes = ServiceFactory.INSTANCE.create(TradeApi2::class.java).getWatchLists()
        // On failure the watchlist response's errCode and message are copied into the result, and
        // the same code is sent to tracking.
        if (!userRes.isSuccessful) {
            EventTracker.trackDataReview("mt_favorite", "fav_request", userRes.errCode.toString())
            result.isSuccessful = false
            result.errCode = userRes.errCode
            result.message = userRes.message
            return result
        }
        EventTracker.trackDataReview("mt_favorite", "fav_request", "size: ${ (userRes.value?.size ?: 0) }")
        val userInfoList = userRes.value
        // A null or empty watchlist clears the cached favourites so the cache matches the server,
        // and success with a null value is returned.
        if (userInfoList.isNullOrEmpty()) {
            FavouriteWatchlist.getInstance().clear()
            result.isSuccessful = true
            result.value = null
            return result
        }
        FavouriteWatchlist.getInstance().setFavourites(userInfoList)
        val categoriesRes = viewModel.fetchCategories(userInfoList)
        if (!categoriesRes.isSuccessful) {
            // The categories response is returned unchanged, so it carries its own error fields.
            return categoriesRes
        }
        val direction = rule.sortDirection
        val label = rule.sortLabel
        // If sorting yields null or an empty list, the unsorted watchlist order is used, so quotes
        // are still requested.
        val sortedList = viewModel.filterSymbolList(userInfoList, direction, label).orEmpty().ifEmpty { userInfoList }
        val symbols = StringUtils.join(sortedList)
        val instrumentInfoSet = userInfoList.toSet()
        result = viewModel.fetchTradeSymbols(symbols, instrumentInfoSet)
        val symbolList = result.value?.symbolList
        // Filtering by the rule's category and open-status flag runs only when both the page and
        // its symbol list exist; otherwise the result is returned unfiltered.
        if (result.value != null && symbolList != null) {
            result.value?.symbolList = TradeDataManager.shareManager()
                .filterCategories(symbolList, rule.filterCategory, rule.onlyStatusOpen)
        }
        return result
    }
}
