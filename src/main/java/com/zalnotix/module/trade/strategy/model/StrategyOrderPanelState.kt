/*
 * Immutable snapshot of a strategy order form: side, instrument, size, leverage and price, plus
 * take-profit, stop-loss and pending-price settings.
 */
package com.zalnotix.module.trade.strategy.model

import order.OrderDirection
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import java.math.BigDecimal

/**
 * Take-profit, stop-loss and pending each carry Available and Enabled flags, a price and a
 * separate display price. The defaults describe an empty buy order at leverage 1.
 */
data class StrategyOrderPanelState(
    val direction: OrderDirection = OrderDirection.BUY,
    val instrumentInfo: InstrumentInfo? = null,
    val quantity: BigDecimal? = null,
    val leverage: Int = 1,
    val price: BigDecimal? = null,
    val userCurrencyCode: String? = null,
    val takeProfitEnabled: Boolean = false,
    val stopLossEnabled: Boolean = false,
    val pendingEnabled: Boolean = false,
    val takeProfitAvailable: Boolean = false,
    val stopLossAvailable: Boolean = false,
    val pendingAvailable: Boolean = false,
    val takeProfitPrice: BigDecimal? = null,
    val stopLossPrice: BigDecimal? = null,
    val pendingPrice: BigDecimal? = null,
    val takeProfitDisplayPrice: BigDecimal? = null,
    val stopLossDisplayPrice: BigDecimal? = null,
    val pendingDisplayPrice: BigDecimal? = null,
    val id: Long? = null,
)
