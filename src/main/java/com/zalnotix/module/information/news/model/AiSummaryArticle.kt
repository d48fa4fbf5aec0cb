package com.zalnotix.module.information.news.model

import java.io.Serializable

/**
 * Description: AI摘要的文章
 *
 */
data class AiSummaryArticle(
    /** 文章ID */
    var id: Long = 0,
    /** 标题 */
    var title: String? = "",
    /** 来源 */
    var source: String? = "",
    /** 时间 */
    var time: Long = 0,
    /** 缩略图 */
    var thumbnail: String? = "",
    /** 新闻文章对应的url */
    var link: String? = "",
) : Serializable
