/*
 * Per-row check callback for RankAdapter. It finds its item by case-insensitive symbol and stores
 * the index in checkedPosition so clearChecked can flip it later. It then updates the flag and
 * notifies OnRankItemListener when one is set.
 */
package com.zalnotix.module.trade.search

import com.zalnotix.module.trade.search.model.RankPage
import com.zalnotix.module.trade.widgets.SearchItemRankView

class RankItemCheckListener(adapter: RankAdapter, item: RankPage.RankItem) :
    SearchItemRankView.SearchRankItemCallback {
    private val adapter: RankAdapter = adapter

    // 持有当前数据项的引用
    private val item: RankPage.RankItem = item

    /**
     * 子View状态变化回调（选中/取消选中）
     *
     * @param symbol 品种代码
     * @param checked 是否选中
     */
    override fun onRankItemChecked(symbol: String?, checked: Boolean) {
        val localAdapter = adapter

        val localItem = item

        val pos = localAdapter.findPositionBySymbol(localItem.symbol)
        // A symbol that is no longer in the list, for example after the data changed, returns here
        // before checkedPosition is touched.
        if (pos == -1) return

        // 记录选中位置并更新选中状态
        localAdapter.checkedPosition = pos
        localAdapter.getItems().get(pos).isChecked = checked

        // 使用 ?.let 触发外层回调，只有 listener 存在才执行
        localAdapter.listener?.let { listener ->
            // 触发onRankItemChecked
            listener.onRankItemChecked(
                localItem.symbol,
                localAdapter.getItems().get(pos).type,
                checked
            )
        }
    }
}
