/*
 * Holds one recommended symbol's display data, including an optional quotation and buyer and
 * seller percentages.
 */
package com.zalnotix.app.home.model

import com.zalnotix.module.trade.market.model.QuotationInfo

data class HomeRecommendInfo(
    val symbol: String,
    val symbolName: String,
    var icon: String? = "",
    var quotationInfo: QuotationInfo?,
    var buyerPercentage: Int,
    var sellerPercentage: Int
)
