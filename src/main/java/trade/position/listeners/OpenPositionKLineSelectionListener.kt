/*
 * Relays K-line touch selection to the activity's chart view. A selection shows candle details for
 * the point, index and first float coordinate, and clearing the selection dismisses the candle
 * float view. Both are skipped while binding is null.
 */
package trade.position.listeners

import com.github.jalvitra.klinechart.BaseKLineChartView
import com.zalnotix.module.trade.position.view.OpenPositionActivity

/**
 * 开仓页面 K线图点击监听
 */
class OpenPositionKLineSelectionListener(private val activity: OpenPositionActivity) : BaseKLineChartView.OnSelectedChangedListener {
    override fun onSelectedChanged(
        view: BaseKLineChartView?,
        point: Any?,
        index: Int,
        index1: Float,
        index2: Float
    ) {
        activity.binding?.run {
            flChartView?.showCandleSelection(point, index, index1)
        }
    }

    override fun onUnSelected(view: BaseKLineChartView?) {
        activity.binding?.run {
            flChartView.candleView?.dismissFloatView(null)
        }
    }

    /**
     * Crosshair drawing triggers nothing here.
     */
    override fun onCrossHairDraw(view: BaseKLineChartView?, s: String?, index: Float, index1: Float) {
    }
}
