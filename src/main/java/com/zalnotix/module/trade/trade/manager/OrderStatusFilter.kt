/*
 * Predicate matching orders whose status equals the configured one.
 */
package com.zalnotix.module.trade.trade.manager

import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import order.OrderStatus

class OrderStatusFilter(orderStatus: OrderStatus) :
    Function1<OrderDetailsInfo, Boolean> {
    private val orderStatus: OrderStatus = orderStatus

    override fun invoke(info: OrderDetailsInfo): Boolean {
        // An order without orderInfo compares as null and never matches.
        return info.orderInfo?.status == orderStatus
    }

}
