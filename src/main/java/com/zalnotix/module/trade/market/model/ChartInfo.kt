/*
 * One candle: low, high, open and close prices plus its datetime text.
 */
package com.zalnotix.module.trade.market.model

class ChartInfo(
        var low: Float = 0F,
        var high: Float = 0F,
        var open: Float = 0F,
        var close: Float = 0F,
        var datetime: String = ""
)
