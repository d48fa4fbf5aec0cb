/*
 * One page of results: paging counters next to a mutable RecommendItemInfo list.
 */
package com.zalnotix.module.core.model

/**
 * hasMore defaults to true, while the counters start at zero.
 */
data class CountryRecommendInfo(
    var total: Int = 0,
    var pageSize: Int = 0,
    var currentPage: Int = 0,
    var matchType: String = "",
    var nationalityCode: String = "",
    var resultList: MutableList<RecommendItemInfo> = mutableListOf(),
    var unReadSize: Int = 0, var hasMore: Boolean = true

) {

    /**
     * Only icon has a default.
     */
    data class RecommendItemInfo(
        var code: String,
        var name: String,
        var icon: String = "",
        var buyerPercentage: Int,
        var sellerPercentage: Int
    )
}
