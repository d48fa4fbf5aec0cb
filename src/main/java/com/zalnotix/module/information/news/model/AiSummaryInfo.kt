package com.zalnotix.module.information.news.model

import java.io.Serializable

/**
 * Description: AI摘要功能 简介
 *
 */
data class AiSummaryInfo(
    /** 摘要 */
    var summary: String? = "",
    /** 利好的新闻信息 */
    var up: AiSummaryDetail? = null,
    /** 利空的新闻信息 */
    var down: AiSummaryDetail? = null,
    /** 中性的新闻信息 */
    var equal: AiSummaryDetail? = null,
    /** 更新时间 */
    var updateTime: Long = 0L
    ) : Serializable
