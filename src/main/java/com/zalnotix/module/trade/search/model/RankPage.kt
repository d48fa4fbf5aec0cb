/*
 * Holds one page of ranking results: a total, a page count and the rows, each row carrying symbol
 * text, its rank, optional quotation data and a checked flag.
 */
package com.zalnotix.module.trade.search.model

import com.zalnotix.module.trade.market.model.QuotationInfo

/**
 * 排行榜 分页数据
 */
data class RankPage(
    var total: Int = 0,
    var resultList: List<RankItem> =  mutableListOf(),
    var pageCount: Int = 0,
) {
    class RankItem(
        var alias: String = "",
        var name: String = "",
        var symbol: String = "",
        var type: String = "",
        var description: String = "",
        var rank: Int = 0,
        var quotationInfo: QuotationInfo? = null,
        var isChecked: Boolean = false
    )
}
