/*
 * Binds the trade list stock filter rows: rows of view type 0 show a section title, and every
 * other row shows an option name whose rounded background is highlighted while that option is
 * selected.
 */
package com.zalnotix.module.trade.dialog

import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.trade.R

class TradeListFilterStockAdapter(list: List<StockFilterMultiItem>?) : BaseMultiItemQuickAdapter<StockFilterMultiItem, BaseViewHolder>(list) {
    init {
        addItemType(0, R.layout.item_trade_list_filter_title)
        addItemType(1, R.layout.item_trade_list_filter)
        addItemType(2, R.layout.item_trade_list_filter)
    }

    override fun convert(helper: BaseViewHolder, item: StockFilterMultiItem) {
        val info = item.info
        if (item.viewType == 0) {
            helper.setText(R.id.tvName, item.title)
        } else {
            helper.setText(R.id.tvName, info?.name ?:"")
            // A row without info falls back to the plain background and an empty name.
            @DrawableRes val bgRes = if (info != null && info.isSelected) R.drawable.shape_bg_card_highlight_radius8 else R.drawable.shape_bg_card_radius8
            helper.setBackgroundRes(R.id.tvName, bgRes)
        }
    }
}
