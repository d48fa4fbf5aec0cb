/*
 * Pairs a Long account with an Int mode; two instances are equal only when both values match.
 */
package com.zalnotix.module.trade.trade.model

data class AccountMode(val account: Long, val mode: Int)
