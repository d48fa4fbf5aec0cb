/*
 * Holds a response made of content entries, and each entry carries a config id, a material with
 * display elements, a trigger timing and two placement positions. Material.getUrl builds a page
 * link from the template id and the optional config id. The Content predicates compare timing and
 * position strings without regard to case, and the position checks also need f0_2 to agree.
 */
package com.zalnotix.module.core.model

import app.config.NetworkConfig
import app.measurement.f0_2

/**
 * contents is nullable, so callers must handle a null list separately from an empty one.
 */
data class MaterialResponseInfo(
    var contents: MutableList<Content>?
) {

    data class Element(
        var elementId: String,
        var elementType: String,
        var locale: String,
        var elementValues: ElementValue
    )

    data class Material(
        var elements: MutableList<Element>,
        var materialId: String,
        var templateId: String
    ) {
        // Page URL for this material's template; empty for unknown templates.
        fun getUrl(configId: String?): String {
            // A null or empty configId adds nothing, while "abc" appends "&configId=abc" after the
            // materialId.
            val queryConfig = if (configId.isNullOrEmpty()) "" else "&configId=$configId"
            // Lowercasing makes the template match case-insensitive, so "RenShuCeLveDanYangShi"
            // still takes the second branch.
            val templateKey = templateId.lowercase()
            return when {
                templateKey == "xingqingzhangfumoban" ->
                    NetworkConfig.getInstance().channel + "/zephyr/surge?materialId=$materialId$queryConfig"

                templateKey == "renshucelvedanyangshi" ->
                    NetworkConfig.getInstance().channel + "/zephyr/frenzy?materialId=$materialId$queryConfig"

                else -> ""
            }
        }
    }

    /**
     * materials defaults to an empty list and isLogin defaults to true when the constructor call
     * omits them.
     */
    data class Content(
        var configId: String,
        var material: Material,
        var materials: MutableList<Material> = mutableListOf(),
        var behaviorTiming: String,
        var primaryPosition: String,
        var secondaryPosition: String,
        var isLogin: Boolean = true
    ) {
        /**
         * Because of ignoreCase, "ENTER_10S_SHOW" also returns true.
         */
        fun isEnter10sShow(): Boolean = behaviorTiming.equals("enter_10s_show", ignoreCase = true)

        fun isLeaveShow(): Boolean = behaviorTiming.equals("leave_show", ignoreCase = true)

        /**
         * The primary position match alone is not enough; f0_2.isPositionTab() must also return true.
         */
        fun isPositionPage(): Boolean =
            primaryPosition.equals("position_page", ignoreCase = true) && f0_2.isPositionTab()

        /**
         * As in isPositionPage, both the string match and f0_2.isTradeTab() must be true.
         */
        fun isTradeListPage(): Boolean =
            primaryPosition.equals("trade_list_page", ignoreCase = true) && f0_2.isTradeTab()
    }

    /**
     * Omitted string fields default to an empty string rather than null, and theme is the only
     * val, so it cannot be reassigned.
     */
    data class ElementValue(
        var imageUrl: String? = "",
        var targetUrl: String? = "",
        var targetUrlType: String? = "",
        var backgroundColor: String? = "",
        var text: String? = "",
        var textColor: String? = "",
        var darkTextColor: String? = "",
        var textColorKey: String? = "",
        var highlightTexts: MutableList<String> = mutableListOf(),
        var textHighlightColor: String? = "",
        var calculationPeriod: String? = "",
        var minIncrease: String? = "",
        var minPeopleCount: String? = "",
        var minMargin: String? = "",
        val theme: String? = "",
        var isMainTitle: Boolean = false
    )
}
