/*
 * Per-row callback for SearchHotAdapter that finds its item by symbol, sets the item's checked
 * flag and asks the adapter to add or remove the favorite.
 */
package com.zalnotix.module.trade.search

import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.widgets.SearchItemHotView

class SearchHotItemCheckListener(
    adapter: SearchHotAdapter,
    item: CategoriesMultipleItem?
) : SearchItemHotView.SearchHotItemCallback {

    private val adapter: SearchHotAdapter = adapter

    private val item: CategoriesMultipleItem? = item

    // 子View状态变化回调（选中/取消选中）
    override fun onHotItemChecked(isChecked: Boolean) {
        val localAdapter = adapter

        val localItem = item

        val pos = localAdapter.findPositionBySymbol(localItem?.mSymbol)
        if (pos == -1) return

        // 修改列表中对应项的选中状态
        val tempItem: CategoriesMultipleItem = localAdapter.getItems().get(pos)!!
        // The flag is set on the list's own entry, while onFavoriteToggled receives the captured
        // item. The two are matched by symbol.
        tempItem.isChecked = isChecked

        // 执行收藏或取消收藏
        localAdapter.onFavoriteToggled(localAdapter, localItem, isChecked)
    }
}
