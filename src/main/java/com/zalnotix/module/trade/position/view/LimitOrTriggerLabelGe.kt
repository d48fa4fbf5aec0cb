/*
 * Chooses a pending-order label from the pending price against the current price.
 */
package com.zalnotix.module.trade.position.view

import com.zalnotix.module.trade.R
import java.math.BigDecimal

val LimitOrTriggerLabelGe = { pendingPrice: BigDecimal, currentPrice: BigDecimal ->
    if (pendingPrice >= currentPrice) {
        R.string.create_stoploss_order
    } else {
        R.string.create_limit_order
    }
}
