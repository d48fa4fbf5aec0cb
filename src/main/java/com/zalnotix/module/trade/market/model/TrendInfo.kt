/*
 * Bundles a trend chart's flags, open and close prices, scale and mutable list of timed close
 * points, each optionally marked as an order.
 */
package com.zalnotix.module.trade.market.model

data class TrendInfo(
        val isUp: Boolean,
        val isExecute: Boolean,
        val isSingleDot: Boolean,
        val openPrice: Float,
        val closePrice: Float,
        val scale: Int,
        val points: MutableList<TrendItem>
) {
    /**
     * 趋势图
     */
    data class TrendItem(
            var close: Float,
            val time: Long,
            val isOrder: Boolean = false
    )
}
