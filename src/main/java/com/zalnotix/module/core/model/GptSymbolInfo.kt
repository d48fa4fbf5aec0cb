/*
 * Serializable record of a symbol's data string, opinion, language, update time and news items.
 */
package com.zalnotix.module.core.model

import java.io.Serializable

data class GptSymbolInfo(
    var id: Long,
    var data: String?,
    var updateTime: Long,
    var language: String?,
    var opinion: String?,
    var symbol: String?,
    var news: List<News>?,
) : Serializable {

    fun isValid():Boolean{
        // Valid only when data is non-null and non-empty; an empty string fails.
        return data != null && data!!.isNotEmpty()
    }

    data class News(
        var title: String,
        var thumbnail: String,
        var publishTime: Long,
        var route: String,
        var topicId: Int,
        var id: Long
    ) {
        /**
         * Uses the same 1000 and 1001 values as ForYouInfo, here read from topicId.
         */
        fun isFeatureTopic() : Boolean {
            return topicId == 1000 || topicId == 1001
        }
    }
}
