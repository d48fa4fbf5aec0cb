/*
 * Mutable deposit record whose text fields start empty and whose realAmount stays null until set.
 */
package com.zalnotix.module.trade.funds.model

import java.math.BigDecimal

class DepositHistoryInfo {
    var userName = ""

    var depositCache = ""
    var contentCache = ""

    var succeedTime = ""

    var realAmount: BigDecimal? = null

}
