/*
 * Holds one calendar entry and turns its nullable raw fields into display text. Missing values
 * show as "--", and the release label depends on whether actual is set. The trend list sets the
 * line direction, and once actual is non-empty the label reads released whatever the time.
 */
package com.zalnotix.module.core.model

import android.content.Context
import com.zalnotix.module.core.R
import java.math.BigDecimal

data class CalendarContent(
    var countryCode: String?, var actual: String?,  var actualTrend: List<BigDecimal>?,
    var forecast: String?, val instrumentName: String, val instrumentSymbol: String,
    var previous: String?, val time: String, val title: String, var isAdded: Boolean, val impactLevel: Int) {

    /**
     * 实际值
     */
    fun getLocalActual(): String?{
        // Null and empty both give "--"; a string of only spaces is not empty, so it trims to an
        // empty string instead.
        return if (actual.isNullOrEmpty()) "--" else actual?.trim()
    }

    /**
     * 预期值
     */
    fun getLocalForecast(): String?{
        return if (forecast.isNullOrEmpty()) "--" else forecast?.trim()
    }

    /**
     * 之前值
     */
    fun getLocalPrevious(): String?{
        return if (previous.isNullOrEmpty()) "--" else previous?.trim()
    }

    /**
     * 发布时间处理
     * 没有实际值---显示还有xxx d/h/m
     * 有实际值---显示 ”数据发布“
     */
    fun getReleaseTime(context: Context): String? {
        // time holds epoch seconds as text; empty gives an empty label, and a non-numeric value
        // makes toLong throw.
        if (time.isEmpty()) return ""
        return if (!actual.isNullOrEmpty()) {
            context.getString(R.string.data_released)
        }
        else {
            formatTimeDifferenceWithFuture(
                context, time.toLong()
            )
        }
    }

    /**
     * 1分钟用 m,
     * 1小时用 h,
     * 1天用 d
     */
    fun formatTimeDifferenceWithFuture(context: Context, timestamp: Long): String {
        // Both sides are in seconds, and a past or current timestamp counts as released. Each band
        // truncates, so 7,199 s left gives 1 h and 90 s gives 1 m, while anything under a minute
        // is raised to 1 m.
        val currentTime = System.currentTimeMillis() / 1000
        val difference = timestamp - currentTime

        return if (difference <= 0) {
            context.getString(R.string.data_released)
        } else if (difference < 60) {
            String.format(context.getString(R.string.data_release_in_m), "1")
        } else if (difference < 3600) {
            String.format(context.getString(R.string.data_release_in_m), (difference / 60).toString())
        } else if (difference < 86400) {
            String.format(context.getString(R.string.data_release_in_h), (difference / 3600).toString())
        } else {
            String.format(context.getString(R.string.data_release_in_d), (difference / 86400).toString())
        }
    }

    /**
     * 是否有绘制图形的数据
     */
    fun hasTrend(): Boolean {
        return actualTrend?.isNotEmpty() ?: false
    }

    /**
     * 确定线的走势
     * 有日历图形的数据才有走势
     * 没有数据时默认返回 true
     */
    fun isUp(): Boolean {
        if (!hasTrend()) return true
        actualTrend?.run {
            // Only the last two points count: [1.2, 1.5] and [1.5, 1.5] are up, [1.5, 1.2] is
            // down, and a single point is up.
            return if (size >= 2) {
                get(size - 1).compareTo(get(size - 2)) >= 0
            } else {
                true
            }
        }
        return true
    }
}
