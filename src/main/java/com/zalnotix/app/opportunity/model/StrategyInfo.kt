/*
 * Holds one strategy item; only quotation, trends and operation label can be reassigned after
 * construction.
 */
package com.zalnotix.app.opportunity.model

import com.zalnotix.module.trade.market.model.QuotationInfo
import java.math.BigDecimal

/**
 * Callers must pass operationLabel, even as null, since it has no default.
 */
data class StrategyInfo(
    val id: String,
    val symbol: String,
    val symbolName: String,
    val title: String,
    val description: String,
    val link: String,
    val period: String,//周期
    val time: String,//时间
    val direction: String,//方向
    val type: String,//bullish看涨，bearish看跌
    val category: String,
    var quotationInfo: QuotationInfo? = null,
    var trends: List<BigDecimal>? = null,
    var operationLabel: String?
)
