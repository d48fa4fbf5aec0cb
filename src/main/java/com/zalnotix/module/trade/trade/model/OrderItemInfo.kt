/*
 * Wraps one order's details as a child row of the expandable multi-type list.
 */
package com.zalnotix.module.trade.trade.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class OrderItemInfo(
    val detailsInfo: OrderDetailsInfo
): MultiItemEntity {
    override fun getItemType(): Int = OrderMultiItem.type_item
}
