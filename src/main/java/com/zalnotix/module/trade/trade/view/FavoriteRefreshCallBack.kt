package com.zalnotix.module.trade.trade.view

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.CallBack

class FavoriteRefreshCallBack(
    target: FewFavoriteRecView?,
    items: ArrayList<Any?>?,
    symbols: ArrayList<Any?>?
) : CallBack() {

    val view: FewFavoriteRecView? = target
    val newItems: ArrayList<Any?>? = items
    val removedItems: ArrayList<Any?>? = symbols

    /**
     * When view is non-null, both lists must be non-null. The lists are updated before the
     * recommendations are redrawn.
     */
    override fun complete(data: Any?) {
        val result = data as BaseInfo<*>
        view?.apply {
            favSymbols?.addAll(newItems!!)
            showingItems.removeAll(removedItems!!)
            recommendList?.let { showRecommendations(it, true) }
            listener?.onVisibilityChanged(result.isSuccessful)
        }

    }

}
