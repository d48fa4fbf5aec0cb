/*
 * Per-row check callback for RankDetailAdapter. On a change it finds the captured item by symbol,
 * records that index as checkedPosition, sets the item's flag, and forwards the symbol, type and
 * state to the adapter's listener if one is set.
 */
package com.zalnotix.module.trade.search

import com.zalnotix.module.trade.search.model.RankPage
import com.zalnotix.module.trade.widgets.SearchItemRankView

class RankDetailItemCheckListener(
    adapter: RankDetailAdapter,
    item: RankPage.RankItem
) : SearchItemRankView.SearchRankItemCallback {
    private val adapter: RankDetailAdapter = adapter

    // 持有当前数据项的引用
    private val item: RankPage.RankItem = item

    /**
     * 子View状态变化回调（选中/取消选中）
     *
     * @param symbol  品种代码
     * @param checked 是否选中
     */
    override fun onRankItemChecked(symbol: String?, checked: Boolean) {
        val localAdapter = adapter

        val localItem = item

        // Looking the row up by symbol, instead of storing a position, keeps the index correct
        // after rows move. A missing item stops here.
        val pos = localAdapter.findPositionBySymbol(localItem.symbol)
        if (pos == -1) return

        // 记录选中位置并更新选中状态
        localAdapter.checkedPosition = pos
        localAdapter.getItems().get(pos).isChecked = checked

        // 使用 ?.let 安全触发外部回调
        localAdapter.listener?.let { listener ->
            listener.onRankDetailItemChecked(item.symbol, localAdapter.getItems().get(pos).type, checked)
        }

    }
}
