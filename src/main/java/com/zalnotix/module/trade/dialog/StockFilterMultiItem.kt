/*
 * Holds one row for a multi-type list adapter, which takes the row's layout type from viewType.
 */
package com.zalnotix.module.trade.dialog

import app.dialog.StockFilterItem
import com.chad.library.adapter.base.entity.MultiItemEntity

data class StockFilterMultiItem(val viewType: Int, val title: Int, val info: StockFilterItem?) :
    MultiItemEntity {
    override fun getItemType() = viewType

    companion object
}
