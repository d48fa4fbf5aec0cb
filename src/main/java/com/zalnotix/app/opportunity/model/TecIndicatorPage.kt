/*
 * Pairs a total count with a reassignable, nullable list of indicator items.
 */
package com.zalnotix.app.opportunity.model

data class TecIndicatorPage(
    val total: Int,
    var resultList: List<TecIndicatorInfo>?
)
