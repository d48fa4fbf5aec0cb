/*
 * Describes one tab by code, name and popular flag, each defaulting to empty or false.
 */
package com.zalnotix.module.trade.trade.model

data class TradeTabInfo(
        val tabCode: String = "",
        val tabName: String = "",
        val isPopular: Boolean = false
)
