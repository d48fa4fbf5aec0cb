/*
 * Forwards a chosen chart tab to the activity's chart view as its interval type, and does nothing
 * while the activity's binding is null.
 */
package trade.position.listeners

import chart.ChartEvent
import com.zalnotix.module.trade.position.view.OpenPositionActivity
import com.zalnotix.module.trade.widgets.BaseChartTabView

/**
 * 开仓页面 K线图周期切换监听
 */
class OpenPositionChartTabListener(private val activity: OpenPositionActivity) : BaseChartTabView.TabSelectListener {
    override fun onTabSelected(tab: ChartEvent) {
        activity.binding?.run {
            flChartView.setIntervalType(tab)
        }
    }
}
