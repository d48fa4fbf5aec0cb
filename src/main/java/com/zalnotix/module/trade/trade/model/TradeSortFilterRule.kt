/*
 * Carries the sort and filter choices for a trade list, with an all-default instance meaning
 * nothing was chosen.
 */
package com.zalnotix.module.trade.trade.model

data class TradeSortFilterRule(
        var sortDirection: String = "",
        var sortLabel: String = "",
        var filterCategory: String = "", //筛选类别
        var onlyStatusOpen: Boolean = false, //是否只展示交易状态为可交易 即开市中
        var filterMarket: String = "",
        var filterIndustry: String = "",
        var filterCurrency: String = ""
) {
    /**
     * Only the category and only-open settings count here, so market, industry or currency filters
     * alone return false.
     */
    fun isFavFiltered(): Boolean = filterCategory.isNotEmpty() || onlyStatusOpen
    fun isLabelChange(): Boolean = sortLabel.startsWith("GAINER", true)
    /**
     * Data-class equality checks all seven fields, so any one changed field makes this false.
     */
    fun isUnChange() = this == TradeSortFilterRule()
}
