/*
 * Reports for one order ID a nullable flag for each of the take-profit, stop-loss and
 * trailing-stop changes.
 */
package com.zalnotix.module.trade.trade.model

data class OrderBatchUpdateResult(
    val orderId: String = "",
    /**
     * 修改止盈
     */
    val takeProfitPrice: Boolean? = null,
    /**
     * 修改止损
     */
    val stopLossPrice: Boolean? = null,
    /**
     * 修改追踪止损
     */
    val trailingStopLossPips: Boolean? = null
)
