/*
 * Reports whether an AI summary has anything to show: a non-blank summary text, or at least one
 * article in its up, down or equal groups.
 */
package com.zalnotix.module.information.news.view

import com.zalnotix.module.information.news.model.AiSummaryInfo

object AiSummaryHelper {
    @JvmStatic
    fun hasContent(aiSummary: AiSummaryInfo?): Boolean {
        // 检查AI总结是否有内容
        if (aiSummary == null) return false

        return !aiSummary.summary.isNullOrBlank() ||
                !aiSummary.up?.articles.isNullOrEmpty() ||
                !aiSummary.down?.articles.isNullOrEmpty() ||
                !aiSummary.equal?.articles.isNullOrEmpty()
    }
}
