package com.zalnotix.module.trade.widgets.chart

/**
 * ## Overview
 * Check whether the current K line entity is the latest one
 *
 */
class LastKLineItemCheck(val index: Int, val kLineView: BaseKLineView) :
    BaseChartFloatView.ChartChangeListener {
    /**
     * True only for the adapter's last item, index count - 1.
     */
    override fun shouldUpdate(): Boolean {
        return index == kLineView.adapter.count - 1
    }
}
