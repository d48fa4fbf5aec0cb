/*
 * Wraps a nullable account status string that defaults to empty.
 */
package com.zalnotix.module.trade.trade.model

data class AccountStatusInfo(
    var accountStatus: String? = ""
) {
    /**
     * The match ignores case, so "traded" also counts; a null status returns false.
     */
    fun isTraded(): Boolean = "TRADED".equals(accountStatus, ignoreCase = true)
}
