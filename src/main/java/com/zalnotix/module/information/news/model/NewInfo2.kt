/*
 * Holds one home-page news item with its counters, source, link and related instruments,
 * serializable so it can be passed whole. Getters turn empty fields into display defaults and
 * expose the first instrument directly.
 */
package com.zalnotix.module.information.news.model

import java.io.Serializable
import java.math.BigDecimal

/**
首页新闻
 **/
data class NewInfo2(
    var id: String = "0",                            //news ID
    var topicId: Int = 0,                            //话题id
    var title: String = "",                          //标题
    var thumbnail: String = "",                      //缩略图
    var time: Long = 0,                              //时间
    var isTop: Boolean = false,                      //置顶
    var isHot: Boolean = false,                      //热点
    var upCount: String = "0",                      //赞数量
    var downCount: String = "0",                    //踩数量
    var source: String? = "",                        //新闻来源
    var instruments: List<NewsInstrument>? = null,   //商品相关信息
    var upDown: String? = "",                        //涨跌情况
    var link: String? = "",                          //链接
) : Serializable {

    data class NewsInstrument(
            var symbol: String? = "",
            var name: String? = "",
            var dailyChangeInPercentage: String? = "",    //涨跌比例（百分比）
            var dailyChangeInValue: String? = "", //涨跌值（价钱）
    ) : Serializable {
        /**
         * True only when symbol and name are both non-null and non-empty.
         */
        val isNotEmptyValue: Boolean
            get() = symbol?.isNotEmpty() == true && name?.isNotEmpty() == true

        val dailyChangeInPercentage_2: BigDecimal
            get() {
                // Null or empty gives 0.00 (scale 2), "1.25" gives 1.25, and other non-numeric
                // text throws NumberFormatException from toBigDecimal.
                return if (dailyChangeInPercentage.isNullOrEmpty()) "0.00"
                    .toBigDecimal() else dailyChangeInPercentage?.toBigDecimal() ?: "0.00".toBigDecimal()
            }
    }

    fun hasSource(): Boolean {
        return !source.isNullOrEmpty()
    }

    fun isFeatureTopic(): Boolean {
        // Delegates to the top-level isFeatureTopic with this item's topicId.
        return isFeatureTopic(topicId)
    }

    /**
     * Null when instruments is null or empty.
     */
    val instrument: NewsInstrument?
        get() = instruments?.firstOrNull()

    val safeDownCount: String
        get() {
            // Only the empty string becomes "0"; text such as " " is returned unchanged.
            return if (downCount.isEmpty()) "0" else downCount
        }

    val safeUpCount: String
        get() {
            // Same rule as safeDownCount: "" gives "0", and "12" stays "12".
            return if (upCount.isEmpty()) "0" else upCount
        }
}
