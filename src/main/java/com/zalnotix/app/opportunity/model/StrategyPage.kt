/*
 * Wraps a total count and a reassignable, nullable list of strategy items.
 */
package com.zalnotix.app.opportunity.model

data class StrategyPage(
    val total: Int,
    var resultList: List<StrategyInfo>?
)
