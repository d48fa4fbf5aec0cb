/*
 * Sorts OrderDetailsInfo newest first: each order's ISO datetime is parsed to milliseconds, and
 * the compareValues arguments are swapped to reverse the order.
 */
package com.zalnotix.module.trade.position.view

import app.util.DateUtils
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo

/**
 * 按订单时间倒序排序
 */
class OrderDatetimeComparator<T> : Comparator<OrderDetailsInfo> {

    override fun compare(o1: OrderDetailsInfo, o2: OrderDetailsInfo): Int {
        val orderDatetime1 = DateUtils.parseIsoToMillis(o1.orderInfo.orderDatetime)
        val orderDatetime2 = DateUtils.parseIsoToMillis(o2.orderInfo.orderDatetime)
        return compareValues(orderDatetime2, orderDatetime1)
    }
}
