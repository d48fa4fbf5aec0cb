/*
 * Holds one order's requested take-profit, stop-loss and trailing-stop values as strings, each
 * defaulting to empty.
 */
package com.zalnotix.module.trade.trade.model

data class OrderBatchUpdateParam(
    /**
     * 单号
     */
    var orderId: String = "",
    /**
     * 止盈/价格（可选）
     */
    var takeProfitPrice: String = "",
    /**
     * 止损/价格（可选）
     */
    var stopLossPrice: String = "",
    /**
     * 追踪止损/距离（可选）
     */
    var trailingStopLossPips: String = ""
)
