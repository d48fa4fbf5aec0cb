/*
 * Renders each sort option as a row showing its name; the selected option gets the highlight text
 * color and a visible check icon, the others the normal text color with the icon hidden.
 */
package com.zalnotix.module.trade.dialog

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.trade.R
import app.dialog.TradeListSortItem

/**
 * 交易排序方式适配器
 */
class TradeListSortAdapter : BaseQuickAdapter<TradeListSortItem, BaseViewHolder>(R.layout.item_trade_list_sort) {
    override fun convert(holder: BaseViewHolder, item: TradeListSortItem) {
        holder.setText(R.id.tvName, item.nameRes)
                .setTextColor(R.id.tvName, ContextCompat.getColor(mContext,
                        if (item.isSelected) R.color.ct_text_highlight else R.color.ct_text_h1))
                .setVisible(R.id.ivSelect, item.isSelected)
    }
}
