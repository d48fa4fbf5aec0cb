/*
 * Holds one news item with its linked instruments and optional price trend, and derives display
 * flags from them. isUp compares the last two trend points. The nested Instrument parses its
 * percentage-change string into a BigDecimal.
 */
package com.zalnotix.module.core.model

import android.text.TextUtils
import java.math.BigDecimal

data class NewsContent(
    val instruments: List<Instrument>?,
    val isHot: Boolean,
    val isTop: Boolean,
    val link: String,
    var source: String? = "",
    val thumbnail: String,
    val time: Int,
    val title: String,
    var trendData: List<BigDecimal>?
) {
    /**
     * This is null when the list is null or empty.
     */
    val instrument: Instrument?
        get() = instruments?.firstOrNull()

    fun hasSource() = source.isNullOrEmpty().not()

    /**
     * Both a null and an empty trend list give false.
     */
    fun hasTrend() = trendData?.isNotEmpty() ?: false

    fun isUp(): Boolean {
        if (hasTrend()) {
            // The local copy is needed because trendData is a var, so the property cannot be
            // smart-cast to non-null.
            val trendData = trendData
            if (trendData != null) {
                val size = trendData.size
                if (size >= 2) {
                    // [1.2, 1.5] gives true, and equal last points also count as up.
                    return trendData[size - 1] >= trendData[size - 2]
                }
            }
        }
        // No trend data, or a single point, also counts as up.
        return true
    }


    data class Instrument(
        val dailyChangeInPercentage: String?,
        val dailyChangeInValue: String,
        var symbol: String? = "",
        val name: String? = ""
    ) {
        /**
         * Both symbol and name must be non-empty.
         */
        fun isNotEmptyValue() = symbol.isNullOrEmpty().not() && !name.isNullOrEmpty()

        /**
         * Null or empty text parses as zero. Any other non-numeric text makes the BigDecimal
         * constructor throw NumberFormatException.
         */
        val dailyChangeInPercentageValue: BigDecimal
            get() = BigDecimal(
                if (TextUtils.isEmpty(dailyChangeInPercentage)) "0" else dailyChangeInPercentage!!
            )
    }
}
