/*
 * Holds a bonus campaign's account state, time window, counts and totals, all as strings, plus one
 * row per trade; isValid defaults to false when it is not given.
 */
package com.zalnotix.module.trade.funds.model

class BonusAttendInfo(
    val accountStatus: String,
    val startDatetime: String,
    val endDatetime: String,
    val leftCount: String,
    val totalPoint: String,
    val totalAmount: String,
    val isValid: Boolean = false,
    val expireTime: String,
    val currentTime: String,
    val tradeList: List<TradeInfo>
) {
    class TradeInfo(val lotSize: String, val status: String, val bonus: String)
}
