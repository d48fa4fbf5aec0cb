/*
 * Binds each favorites filter option to a label that shows its name. The background switches to
 * the highlighted card shape when the item's isSelected flag is set. The owning dialog sets that
 * flag, and this adapter only reads it.
 */
package com.zalnotix.module.trade.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.dialog.FavFilterItem
import com.zalnotix.module.trade.R

class TradeListFilterFavAdapter : BaseQuickAdapter<FavFilterItem, BaseViewHolder>(R.layout.item_trade_list_filter) {
    override fun convert(holder: BaseViewHolder, item: FavFilterItem) {
        holder.setText(R.id.tvName, item.name)
        holder.setBackgroundRes(
            R.id.tvName,
            if (item.isSelected) R.drawable.shape_bg_card_highlight_radius8 else R.drawable.shape_bg_card_radius8
        )
    }
}
