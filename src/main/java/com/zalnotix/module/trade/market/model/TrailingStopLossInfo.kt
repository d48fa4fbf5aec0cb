/*
 * Holds the latest trailing stop-loss state for one order, overwritten in place from an
 * OrderUpdate rather than copied into a new instance.
 */
package com.zalnotix.module.trade.market.model

import app.order.OrderUpdate

import java.math.BigDecimal

/**
 * 跟随止损
 */
data class TrailingStopLossInfo(
        var symbol: String = "",
        var orderId: String = "",
        var trailingStopLossPrice: BigDecimal? = null,
        var updateTime: Long = 0L
) {
    fun setTrailingStopLoss(trailingSL: OrderUpdate) {
        symbol = trailingSL.symbol
        orderId = trailingSL.orderId
        // A null or empty price clears the stop price to null instead of passing an empty string
        // to BigDecimal, which would throw.
        trailingStopLossPrice = if (trailingSL.price.isNullOrEmpty()) null else BigDecimal(trailingSL.price)
        updateTime = trailingSL.updateTime
    }
}
