/*
 * Has the same shape as OrderTradePointDrawPoint, an OrderTradePoint plus an Int index, but is a
 * separate type.
 */
package com.zalnotix.module.trade.trade.kChart.model

import com.zalnotix.module.trade.trade.vm.OrderTradePoint

data class ResolvedOrderTradePoint(
    val point: OrderTradePoint,
    val index: Int
)
