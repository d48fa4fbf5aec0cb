/*
 * Tells a chart change listener whether its stored index is the view's last item.
 */
package com.zalnotix.module.trade.widgets.chart

class LastIndexChecker(private val index: Int , private val view: ZalnoTixMinuteView) : BaseChartFloatView.OnChartChangeListener{
    override fun isLastItem(): Boolean {
        val itemSize = view.getItemSize()
        // With zero items this compares against -1.
        return index == itemSize - 1
    }

}
