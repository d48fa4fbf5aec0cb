package com.zalnotix.module.information.news.model

import java.io.Serializable

/**
 * Description: AI详细摘要内容
 *
 */
data class AiSummaryDetail(
    /** 新闻数量 */
    var count: Int = 0,
    /** 新闻列表 */
    var articles: List<AiSummaryArticle>? = null
    ) : Serializable
