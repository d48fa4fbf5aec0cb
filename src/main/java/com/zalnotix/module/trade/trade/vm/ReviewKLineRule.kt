/*
 * Immutable kline review settings: interval type, three durations, and a line count defaulting to
 * 50.
 */
package com.zalnotix.module.trade.trade.vm

import chart.ChartEvent

data class ReviewKLineRule(
    val intervalType: ChartEvent,
    val beforeDuration: Long,
    val afterDuration: Long,
    val intervalDuration: Long,

    val lineCount: Int = 50
) {
}
