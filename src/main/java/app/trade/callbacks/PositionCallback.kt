/*
 * Adds a position update to the trade events, carrying price, volume, symbol, a flag and an
 * optional extra value.
 */
package app.trade.callbacks

import java.math.BigDecimal

interface PositionCallback : TradeEventListener {
    fun onPositionUpdated(price: BigDecimal, flag: Boolean, volume: BigDecimal, symbol: String, extra: BigDecimal?)
}
