/*
 * Pairs a mode string with a Long account id, which default to an empty string and zero.
 */
package com.zalnotix.module.core.model

data class OpenRealInfo(
    var mode: String = "",
    var accountId: Long = 0
)
