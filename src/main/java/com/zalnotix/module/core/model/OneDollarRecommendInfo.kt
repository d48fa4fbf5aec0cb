/*
 * Holds one recommended instrument with its icon, price, percentage change and a tag. It turns the
 * change-period code into either a localized label or a fixed abbreviation.
 */
package com.zalnotix.module.core.model

import android.content.Context
import com.zalnotix.module.core.R
import java.math.BigDecimal

data class OneDollarRecommendInfo(
    var icon: String,
    var name: String,
    var symbol: String,
    val changePercent: BigDecimal = BigDecimal.ZERO,
    var changeDirection: String?,
    var changePeriod: String?,
    var tag: TagInfo,
    var price: BigDecimal) {

    fun getPeriodStr(context: Context): String {
        return when (changePeriod) {
            "week" -> context.getString(R.string.txt_wtd)
            "month" -> context.getString(R.string.txt_mtd)
            "year" -> context.getString(R.string.txt_ytd)
            else -> ""
        }
    }

    /**
     * Returns fixed abbreviations that do not depend on locale, for the same three period codes as
     * getPeriodStr. A null or any other value gives an empty string.
     */
    fun getPeriodEventStr(): String {
        return when (changePeriod) {
            "week" -> "WTD"
            "month" -> "MTD"
            "year" -> "YTD"
            else -> ""
        }
    }

    data class TagInfo(var text: String, val id: String? = "")
}
