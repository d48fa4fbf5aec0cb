package com.zalnotix.module.trade.trade.view

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem

class FavoriteRefreshCallBack(
    target: FewFavoriteRecView?,
    items: ArrayList<String>?,
    symbols: ArrayList<CategoriesMultipleItem>?
) : CallBack<Any?>() {

    val view: FewFavoriteRecView? = target
    val newItems: ArrayList<String>? = items
    val removedItems: ArrayList<CategoriesMultipleItem>? = symbols

    /**
     * When view is non-null, both lists must be non-null. On a successful result the lists are
     * updated before the recommendations are redrawn.
     */
    override fun complete(data: Any?) {
        val result = data as BaseInfo<*>
        view?.apply {
            if (result.isSuccessful) {
                favSymbols?.addAll(newItems!!)
                showingItems.removeAll(removedItems!!)
            }
            recommendList?.let { showRecommendations(it, true) }
            listener?.onVisibilityChanged(result.isSuccessful)
        }

    }

}
