/*
 * Predicate that accepts an order detail only when its order info is for the given symbol and has
 * status EXECUTED.
 */
package com.zalnotix.module.trade.trade.manager

import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import order.OrderStatus

class ExecutedSymbolOrderFilter(private val symbol:String) : (OrderDetailsInfo) -> Boolean{
    override fun invoke(detailsInfo: OrderDetailsInfo): Boolean {
        val orderInfo = detailsInfo.orderInfo
        // A null orderInfo short-circuits to false before any field is read.
        return orderInfo != null && orderInfo.instrumentSymbol == symbol && orderInfo.status == OrderStatus.EXECUTED
    }
}
