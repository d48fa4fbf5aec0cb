/*
 * Holds one technical-indicator summary for a symbol, with bullish, bearish and neutral counts,
 * and maps its period code to a string resource.
 */
package com.zalnotix.app.opportunity.model

import com.zalnotix.mobile.R
import com.zalnotix.module.trade.market.model.QuotationInfo

data class TecIndicatorInfo(
    val id: String,
    val symbol: String,
    val symbolName: String,
    val period: String,//周期
    val bullish: Int,//看涨数
    val bearish: Int,//看跌数
    val neutral: Int,//中性数
    val time: String,//时间
    val direction: String,//方向 V Λ (可能显示不了)
    val type: String,//bullish看涨，bearish看跌
    val category: String,//比特币 ，虚拟货币 ，这种分类用来区分分组的
    var quotationInfo: QuotationInfo? = null,
    var operationLabel: String? = null
) {
    /**
     * Returns the resource id only for an exact "D1" or "H4" and null for any other period, so
     * callers must handle null.
     */
    fun getPeriodText(): Int? {
        return when (period) {
            "D1" -> {
                return R.string.title_chart_style_D1
            }

            "H4" -> {
                return R.string.title_chart_style_H4
            }

            else -> {
                return null
            }
        }
    }

}
