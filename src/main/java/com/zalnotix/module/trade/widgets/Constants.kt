/*
 * Holds one shared BigDecimal zero value for the trade widgets.
 */
package com.zalnotix.module.trade.widgets

import java.math.BigDecimal

object Constants {
    val ZERO = BigDecimal("0")
}
