/*
 * Reacts to a hot search item's check toggle: it finds the adapter row for this item's symbol,
 * stores the checked flag there, updates the watchlist and notifies the adapter's item listener
 * with that row index.
 */
package com.zalnotix.module.trade.search

import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.widgets.SearchItemHotView

class SearchHotItemCallback(val adapter: SearchHotAdapter, val item: CategoriesMultipleItem?): SearchItemHotView.OnSearchHotItemCallback {
    override fun onItemChecked(symbol: String, checked: Boolean) {
        val index = adapter.indexOfSymbol(item?.mSymbol)
        // An index of -1 means no row matched, so nothing is stored, toggled or notified.
        if (index == -1) return
        (adapter.data.get(index) as CategoriesMultipleItem).isChecked = checked
        // 加入/移除自选
        adapter.toggleWatchlist(item, checked)
        // 通知外部
        adapter.itemListener?.onItemChecked(index, symbol)
    }
}
