package com.zalnotix.module.trade.strategy.model

import order.OrderDirection
import java.io.Serializable
import java.math.BigDecimal

/**
 * 跟单策略下单信息
 */
data class StrategyOrderSubmitInfo(
    val direction: OrderDirection,
    val quantity: BigDecimal? = null,
    val takeProfitEnabled: Boolean,
    val stopLossEnabled: Boolean,
    val pendingEnabled: Boolean,
    val takeProfitPrice: BigDecimal?,
    val stopLossPrice: BigDecimal?,
    val pendingPrice: BigDecimal?,
    val id: Long? = null,
) : Serializable
