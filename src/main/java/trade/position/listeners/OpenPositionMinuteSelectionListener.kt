/*
 * Relays minute-chart selection to the activity's chart view. A selection updates the minute float
 * view, and clearing it removes the child view tagged "MinuteFloatView" if one exists. Nothing
 * happens while binding or minuteView is null.
 */
package trade.position.listeners

import com.github.jalvitra.klinechart.BaseMinuteView
import com.zalnotix.module.trade.market.model.MinuteLineEntity
import com.zalnotix.module.trade.position.view.OpenPositionActivity
import com.zalnotix.module.trade.widgets.chart.MinuteFloatView

/**
 * 开仓页面 分时图点击监听
 */
class OpenPositionMinuteSelectionListener(private val activity: OpenPositionActivity) : BaseMinuteView.OnSelectedChangedListener {
    override fun onSelectedChanged(view: BaseMinuteView?, point: Any?, index: Int, index1: Float, index2: Float) {
        activity.binding?.run {
            // point must be a MinuteLineEntity, since this unchecked cast throws
            // ClassCastException for any other type.
            flChartView?.minuteView?.updateFloatView(point as MinuteLineEntity, index, index1)
        }
    }

    override fun onUnSelected(view: BaseMinuteView?) {
        activity.binding?.run {
            flChartView.minuteView?.let { minuteView ->
                minuteView.findViewWithTag<MinuteFloatView?>("MinuteFloatView")?.let {
                    minuteView.removeView(it)
                }
            }
        }
    }

    override fun onCrossHairDraw(view: BaseMinuteView?, s: String?, index: Float, index1: Float) {
    }
}
