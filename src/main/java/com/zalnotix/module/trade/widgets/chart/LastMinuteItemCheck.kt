package com.zalnotix.module.trade.widgets.chart

/**
 * ## Overview
 * Check whether the current minute entity is the latest one
 *
 */
class LastMinuteItemCheck(val index: Int, val minuteView: ZalnoTixMinuteView) :
    BaseChartFloatView.ChartChangeListener {
    /**
     * True only for the last minute item, index itemSize - 1.
     */
    override fun shouldUpdate(): Boolean {
        return index == minuteView.itemSize - 1
    }
}
