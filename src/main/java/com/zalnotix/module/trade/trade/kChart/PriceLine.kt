/*
 * Immutable value holding a price line's type, title, price as number and text, colour, and an
 * optional up-colour flag.
 */
package com.zalnotix.module.trade.trade.kChart

import java.math.BigDecimal

data class PriceLine(
        val type: OpenStopLineType,
        val title: String,
        val price: BigDecimal,
        val priceStr: String,
        val color: Int,
        val isUpColor: Boolean?
)
