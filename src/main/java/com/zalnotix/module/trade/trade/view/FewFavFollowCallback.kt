package com.zalnotix.module.trade.trade.view

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem

/**
 * Result of the recommendation view's one-key add (IPeldaVik.submitBatchRequest). On success the
 * added symbols count as favorites, so the view's page is refreshed without them; either way the
 * host learns the result, as RecommendCallBack tells TradeRecFragment's listener.
 */
class FewFavFollowCallback(
    val view: FewFavoriteRecView,
    val symbols: List<String>,
    val items: List<CategoriesMultipleItem>
) : CallBack<Any?>() {

    override fun complete(data: Any?) {
        val result = data as BaseInfo<*>
        if (result.isSuccessful) {
            view.refreshRecommend((view.favSymbols ?: arrayListOf()) + symbols)
        }
        view.listener?.onVisibilityChanged(result.isSuccessful)
    }
}
