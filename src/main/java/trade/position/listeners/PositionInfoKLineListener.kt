/*
 * Feeds K-line and time-line data from a KLineChartPresenter into a PositionsInfoFragment. List
 * callbacks pass setChartData the flag pairs (false, true) for history, (false, false) for paging
 * and (true, false) for refresh. Live quotes replace the chart adapter's last item. Time-line
 * refreshes also rebuild trade-point markers on the minute view from the fragment's current order.
 * Binding access is skipped while it is null.
 */
package trade.position.listeners

import app.kline.KLineChartPresenter
import com.github.jalvitra.klinechart.KLineEntity
import com.github.jalvitra.klinechart.biz.registerBusinessProcessor
import com.zalnotix.module.trade.market.model.KLineInfo
import com.zalnotix.module.trade.position.view.PositionsInfoFragment
import com.zalnotix.module.trade.trade.kChart.OrderTradePointMinuteBusinessProcessor
import com.zalnotix.module.trade.trade.kChart.resolveTradePoints
import order.OrderDirection

/**
 * 仓位详情 k线/分时图 获取数据回调
 */
class PositionInfoKLineListener(private val fragment: PositionsInfoFragment) : KLineChartPresenter.ChartView {
    /**
     * History and paging go through the fragment's setChartData rather than straight to the binding.
     */
    override fun loadKLinesHistory(data: List<KLineEntity>) {
        fragment.setChartData(data, false, true)
    }

    override fun loadKLinesMore(data: List<KLineEntity>) {
        fragment.setChartData(data, false, false)
    }

    override fun pushQuotationInfo(data: KLineEntity) {
        val binding = fragment.binding ?: return
        // 推送最新行情信息
        binding.chartGroupView.chartView?.let { kChartView ->
            kChartView.adapter?.changeLastItem(data)
        }
    }


    override fun refreshKLines(data: List<KLineEntity>) {
        fragment.setChartData(data, true, false)
    }

    override fun refreshTimeLines(data: List<KLineInfo>) {
        // Trade points are refreshed before the data check, so this runs even for an empty list.
        fragment.refreshTradePoints()
        fragment.binding?.chartGroupView?.setTimeLineData(data)
        if (!data.isNullOrEmpty()) {
            val orderInfo = fragment.orderDetailsInfo?.orderInfo
            // Points are built from the order, which may be null, and resolved against data. A new
            // processor is registered on each refresh, and notifyChanged then redraws the minute
            // view.
            resolveTradePoints(fragment.buildTradePoints(orderInfo), data)
                .also { points ->
                    fragment.binding?.chartGroupView?.minuteView?.let { minuteView ->
                        val orderType = orderInfo?.type ?: OrderDirection.UNKNOWN
                        minuteView.registerBusinessProcessor(
                            OrderTradePointMinuteBusinessProcessor(
                                points,
                                orderType,
                                fragment::showOrderTradePointDetail
                            )
                        )
                        minuteView.notifyChanged()
                    }
                }
        }
        // The last-price update runs whether or not data was empty, but it needs orderDetailsInfo.
        val orderDetailsInfo = fragment.orderDetailsInfo ?: return
        fragment.binding?.chartGroupView?.updateLastPrice(orderDetailsInfo.infoPrice)
    }
}
