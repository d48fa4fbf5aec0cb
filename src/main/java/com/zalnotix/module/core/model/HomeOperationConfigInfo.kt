/*
 * Nests serializable operation settings: home and mine each hold banners and a guide, a guide
 * holds tabs, and every list at any level holds InnerInfo entries.
 */
package com.zalnotix.module.core.model

import java.io.Serializable

/**
 * 首页运营配置
 */
data class HomeOperationConfigInfo(
    var home: ConfigDetail?,
    var mine: ConfigDetail?,
    var pro_select_lever: List<InnerInfo>?,
    var pro_mine: List<InnerInfo>?
): Serializable {
    data class ConfigDetail(
        var banners: List<InnerInfo>?,
        var guide: GuideInfo?
    ): Serializable

    data class GuideInfo(
        var title: String?,
        var content: String?,
        var tabs: List<InnerInfo>?
    ): Serializable

    /**
     * Only title may be null here; content, link, image and eventName are required non-null
     * values.
     */
    data class InnerInfo(
        var title: String?,
        val content: String,
        val link: String,
        val image: String,
        val eventName: String // 上报活动参数
    ): Serializable
}
