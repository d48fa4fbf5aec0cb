package com.zalnotix.module.trade.widgets

import java.math.BigDecimal

/**
 * Helpers of the +/- stepper views (price, lot, profit/loss) that repeat while a button is held.
 */
object CommonUtils {
    /**
     * The step of a held button: the base step below 2 s, ten times it from 2 s, a hundred times
     * it from 4 s on.
     */
    @JvmStatic
    fun scaleByMagnitude(heldMillis: Long, step: BigDecimal): BigDecimal =
        when {
            heldMillis >= 4000 -> step.movePointRight(2)
            heldMillis >= 2000 -> step.movePointRight(1)
            else -> step
        }
}
