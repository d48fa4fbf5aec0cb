/*
 * Adds a fill report to the trade events, carrying price, volume, symbol and a flag.
 */
package app.trade.callbacks

import java.math.BigDecimal

interface FillCallback : TradeEventListener {
    fun onFillReported(price: BigDecimal, isHigh: Boolean, volume: BigDecimal, symbol: String)
}
