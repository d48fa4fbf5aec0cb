/*
 * Shared trade events: a start, non-null amount updates, and state changes with a status code, a
 * value and an active flag.
 */
package app.trade.callbacks

import java.math.BigDecimal

interface TradeEventListener {
    fun onStarted()
    fun onAmountUpdated(amount: BigDecimal)
    fun onStateChanged(status: Int, data: BigDecimal, isActive: Boolean)
}
