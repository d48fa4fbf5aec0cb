/*
 * Models one news item with its optional source, related instruments and trend series. Derived
 * getters turn missing data into display-ready answers, such as counts that never read empty or a
 * direction flag from the last two trend points. The nested NewsInstrument parses its percentage
 * text into a BigDecimal, falling back to zero.
 */
package com.zalnotix.module.information.news.model

import java.io.Serializable
import java.math.BigDecimal

class NewInfo(

    // 新闻id
    val id: Long,

    // 题目Id
    var topicId: Int,


    val title: String,

    val time: Long,

    val thumbnail: String,

    // 是否已读
    val isRead: Boolean,

    // 是否置顶
    val isTop: Boolean,

    // 是否为热点
    val isHot: Boolean,

    val route: String,

    var upDown: String = "",

    var source: String? = "",

    var instruments: List<NewsInstrument>? = null,

    var trendData: List<BigDecimal>?

) : Serializable {

    /** An empty count reads as "0", so callers always get a count to show. */
    var downCount: String = "0"
        get() = if (field.isEmpty()) "0" else field

    /**
     * Follows the same empty-to-"0" rule as downCount.
     */
    var upCount: String = "0"
        get() = if (field.isEmpty()) "0" else field

    fun hasSource(): Boolean {
        return !source.isNullOrEmpty()
    }

    fun hasTrend(): Boolean {
        return trendData?.isNotEmpty() ?: false
    }

    /**
     * Null when instruments is null or empty.
     */
    val instrument: NewsInstrument?
        get() = instruments?.firstOrNull()

    fun isFeatureTopic(): Boolean {
        return isFeatureTopic(topicId)
    }

    /**
     * No trend or a single point counts as up; otherwise the last value must be at least the one
     * before it, so [5, 3, 3] gives true.
     */
    fun isUp(): Boolean {
        if (!hasTrend()) {
            return true
        }
        if ((trendData?.size ?: 0) < 2) {
            return true
        } else {
            return trendData!![trendData!!.size - 1] >= trendData!![trendData!!.size - 2]
        }
    }


    data class NewsInstrument(

        var symbol: String? = "",

        val name: String? = "",

        val dailyChangeInPercentage: String,

        val dailyChangeInValue: String


    ) : Serializable {

        /**
         * Empty text yields 0.00 (scale 2); other text is parsed as-is and throws
         * NumberFormatException if it isn't a plain number.
         */
        val dailyChangeInPercentageValue: BigDecimal
            get() {
                if (!dailyChangeInPercentage.isNullOrEmpty()) {
                    return BigDecimal(dailyChangeInPercentage)
                }
                return BigDecimal("0.00")
            }

        fun isNotEmptyValue(): Boolean {
            return !symbol.isNullOrEmpty() && !name.isNullOrEmpty()
        }
    }


}

fun isFeatureTopic(id: Int): Boolean {
    return id == FEATURED_CATEGORY || id == TOPIC_CATEGORY
}
