/*
 * Pairs one chart interval with the mutable list of candles shown for it.
 */
package com.zalnotix.module.trade.market.model

import chart.ChartEvent

class ChartBaseInfo(
        var interval: ChartEvent,
        var data: MutableList<ChartInfo> = mutableListOf()
)
