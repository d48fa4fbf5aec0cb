/*
 * Groups several position orders under one symbol, direction and status, and reads display values
 * from the first order's instrument info, giving an empty type and a lot scale of 2 when there are
 * no orders or no instrument info.
 */
package com.zalnotix.module.trade.trade.model

import order.OrderDirection
import order.OrderStatus

/**
 * Describe: 合并仓订单信息，包含多个持仓订单
 */
data class PositionOrderInfo(
    val symbol: String,
    val direction: OrderDirection,
    val orderStatus: OrderStatus,
    var orders: List<OrderDetailsInfo>,
    var isExpand: Boolean = false,
    var isShowBatchTpslTip: Boolean = false
) {
    /**
     * 获取品种类型
     *
     * @return 品种类型
     */
    fun getInstrumentType(): String = orders.firstOrNull()?.instrumentInfo?.type ?: ""

    /**
     * 获取品种数量精度
     *
     * @return 品种数量精度
     */
    fun getQuantityScale(): Int = orders.firstOrNull()?.instrumentInfo?.lotScale ?: 2

    /**
     * 是否展示更多图标
     *
     * @return 是否展示更多图标
     */
    fun isShowMoreIcon(): Boolean {
        return orderStatus == OrderStatus.EXECUTED || orderStatus == OrderStatus.CLOSED
    }
}
