/*
 * Holds a BigDecimal zero with scale 2, so it prints as 0.00.
 */
package com.zalnotix.module.trade.trade.vm

import java.math.BigDecimal

object DefaultValues {
    val ZERO = BigDecimal("0.00")
}
