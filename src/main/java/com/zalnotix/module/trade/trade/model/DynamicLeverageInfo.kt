/*
 * Pairs a leverage with a lot amount and net-position flag, and formats the lots for display.
 */
package com.zalnotix.module.trade.trade.model

import app.util.NumberFormatter

import java.io.Serializable
import java.math.BigDecimal
import java.math.BigInteger

data class DynamicLeverageInfo(
    val leverage: Int,
    val lots: String,
    val isNetPosition: Int
) : Serializable {

    fun formatLots(): String {
        // Throws NumberFormatException if lots is not numeric.
        val formatLots = BigDecimal(lots)
        val result = if (formatLots.signum() == 0) {
            BigDecimal(BigInteger.ZERO, 0) // 如果为 0 ，则返回没有小数点的 0
        } else {
            // For example "1.500" becomes 1.5 before formatting.
            formatLots.stripTrailingZeros()
        }
        return NumberFormatter.formatWithDefaults(result, true)
    }

}
