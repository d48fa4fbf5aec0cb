/*
 * Binds tab rows for the sorting dialog, highlights the selected tab, shows a drag handle only on
 * draggable rows and reports the current order as a code string.
 */
package com.zalnotix.module.trade.dialog

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.trade.R
import app.dialog.TabItem
import java.util.Collections

/**
 * 管理多品种列表
 */
class TradeTabsAdapter :
    BaseQuickAdapter<TabItem, BaseViewHolder>(R.layout.item_manage_tabs) {
    override fun convert(helper: BaseViewHolder, item: TabItem) {
        helper.setText(R.id.tvName, item.name)
            .setTextColor(
                R.id.tvName,
                ContextCompat.getColor(
                    mContext,
                    if (item.selected) {
                        R.color.ct_text_highlight
                    } else {
                        R.color.ct_text_h1
                    }
                )
            )
            .setVisible(R.id.ivDrag, item.draggable)
    }

    /**
     * Refuses any move into or out of index 0, so the first row stays in place; false tells the
     * caller the move did not happen.
     */
    fun moveItem(fromPos: Int, toPos: Int): Boolean {
        if (fromPos == 0 || toPos == 0) {
            return false
        }
        Collections.swap(mData, fromPos, toPos)
        notifyItemMoved(fromPos, toPos)
        return true
    }

    /**
     * Codes in their current row order, e.g. "a,b,c".
     */
    fun joinTabs() = data.joinToString(",") { it.code }
}
