/*
 * Pairs an OrderTradePoint with an Int index, compared by the generated data-class equality.
 */
package com.zalnotix.module.trade.trade.kChart.model

import com.zalnotix.module.trade.trade.vm.OrderTradePoint

data class OrderTradePointDrawPoint(
    val point: OrderTradePoint,
    val index: Int
)
