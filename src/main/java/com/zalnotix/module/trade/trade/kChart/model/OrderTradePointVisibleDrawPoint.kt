/*
 * Bundles an OrderTradePoint with float x, y and radius values and a buy flag.
 */
package com.zalnotix.module.trade.trade.kChart.model

import com.zalnotix.module.trade.trade.vm.OrderTradePoint

data class OrderTradePointVisibleDrawPoint(
    val point: OrderTradePoint,
    val x: Float,
    val y: Float,
    val radius: Float,
    val isBuy: Boolean
)
