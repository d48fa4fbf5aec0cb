/*
 * Holds one mock-trade entry's time window, current and previous rank, apply count and link, and
 * derives a date-range string, a rank-change label and a validity check from them.
 */
package com.zalnotix.module.core.model

import android.content.Context
import app.util.DateUtils

data class MockTradeInfo(
    var startTime: Long = 0,
    var endTime: Long = 0,
    var rank: Int?,
    var lastRank: Int?,
    var applyCount: Int = 0,
    var link: String = "",
) {

    fun getAttendTime(context: Context): String {
        val start = DateUtils.formatMonthDay(context, DateUtils.formatUnixSeconds(startTime))
        val end = DateUtils.formatMonthDay(context, DateUtils.formatUnixSeconds(endTime))
        return start + "-" + end
    }

    fun getRankResult(): String {
        lastRank?.let { oldRank ->
            if (rank != null && rank != oldRank) {
                // A smaller rank number counts as up: rank 3 after lastRank 5 gives "up", equal or
                // missing ranks give "".
                return if (rank!! < oldRank) "up" else "down"
            }
        }
        return ""
    }

    fun isValidInfo(): Boolean {
        return startTime != 0L && endTime != 0L
    }
}
