/*
 * Reports whether the fixed index is the last item of the chart view's adapter whenever the chart
 * changes.
 */
package com.zalnotix.module.trade.widgets.chart

class LastItemChecker(
    private val index: Int,
    private val chartView: BaseKLineView,
): BaseChartFloatView.OnChartChangeListener {

    override fun onChartChanged(): Boolean {
        val allCount = chartView.adapter.count
        return index == allCount - 1
    }
}
