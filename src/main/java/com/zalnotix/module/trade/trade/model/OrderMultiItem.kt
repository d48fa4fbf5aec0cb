/*
 * Header row, at level 0, of an expandable list for one symbol, direction and status, holding its
 * order rows; instrument type and leverage come from the first order.
 */
package com.zalnotix.module.trade.trade.model

import order.OrderDirection
import order.OrderStatus
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.math.BigDecimal

class OrderMultiItem(
    val symbol: String,
    val direction: OrderDirection,
    val orderStatus: OrderStatus,
    /**
     * 用于获取品种类型和杠杆
     */
    var orders: List<OrderItemInfo>
) : AbstractExpandableItem<OrderItemInfo>(),
    MultiItemEntity {
    companion object {
        /**
         * View-type keys: header rows report type_head and OrderItemInfo rows report type_item.
         */
        const val type_head = 0
        const val type_item = 1
    }

    val instrumentType: String
        get() {
            if (this.orders.isEmpty()) return ""
            return this.orders[0].detailsInfo.instrumentInfo?.type ?: ""
        }

    val leverage: BigDecimal
        get() {
            // An empty list or missing leverage yields zero rather than an index failure.
            if (this.orders.isEmpty()) return BigDecimal(0)
            return this.orders[0].detailsInfo.orderInfo?.leverage ?: BigDecimal(0)
        }

    override fun getItemType(): Int = type_head

    override fun getLevel(): Int = 0
}
