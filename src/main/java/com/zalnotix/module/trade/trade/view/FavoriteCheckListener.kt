/*
 * Pushes a favorite toggle from a trade item row back into the adapter's list: it marks the
 * matching item and then notifies the adapter's listener.
 */
package com.zalnotix.module.trade.trade.view

import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.widgets.TradeItemRecView

// ================== 添加监听增加列表Favorite状态 ==================
class FavoriteCheckListener(
    @JvmField val adapter: TradeFavRecAdapter,
    @JvmField val item: CategoriesMultipleItem?,
) : TradeItemRecView.TradeFavRecItemCallback {

    /**
     * Items are matched by the captured item's mSymbol, ignoring case, not by the symbol argument.
     * The loop stops at the first match.
     */
    override fun onFavChanged(symbol: String?, isChecked: Boolean) {
        val items = adapter.data
        for (i in items.indices) {
            val ii = items[i] as CategoriesMultipleItem
            if (ii.mSymbol.equals(item?.mSymbol, ignoreCase = true)) {
                ii.isChecked = isChecked
                adapter.listener?.onItemClick()
                break
            }
        }
    }

}
