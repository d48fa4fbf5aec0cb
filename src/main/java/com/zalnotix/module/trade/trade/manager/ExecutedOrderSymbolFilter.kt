/*
 * Predicate accepting only orders for the given symbol whose status is executed.
 */
package com.zalnotix.module.trade.trade.manager

import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import order.OrderStatus

class ExecutedOrderSymbolFilter(
    symbol: String
) : Function1<OrderDetailsInfo, Boolean> {
    private val symbol: String = symbol
    override fun invoke(it: OrderDetailsInfo): Boolean {
        // A missing orderInfo makes both comparisons false, so such entries are rejected.
        return ((it.orderInfo?.instrumentSymbol == symbol
                && (it.orderInfo?.status == OrderStatus.EXECUTED)))
    }

}
