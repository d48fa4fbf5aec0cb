/*
 * Feeds presenter chart data into a PositionsOrderInfoFragment's chartGroup. History, paging and
 * refresh call setCandleData with the pairs (false, true), (false, false) and (true, false).
 * Quotes replace the adapter's last item, and time lines are set before infoPrice becomes the last
 * price. Each step is skipped while binding is null.
 */
package trade.position.listeners

import app.kline.KLineChartPresenter
import com.github.jalvitra.klinechart.KLineEntity
import com.zalnotix.module.trade.market.model.KLineInfo
import com.zalnotix.module.trade.position.view.PositionsOrderInfoFragment

class PositionOrderKLineListener(private val fragment: PositionsOrderInfoFragment) :
    KLineChartPresenter.ChartView {
    override fun loadKLinesHistory(data: List<KLineEntity>) {
        val binding = fragment.binding ?: return
        binding.chartGroup?.setCandleData(data, false, true)
    }

    override fun loadKLinesMore(data: List<KLineEntity>) {
        val binding = fragment.binding ?: return
        binding.chartGroup?.setCandleData(data, false, false)
    }

    override fun pushQuotationInfo(data: KLineEntity) {
        val binding = fragment.binding ?: return
        // 推送最新行情信息
        binding.chartGroup.chartView?.let { kChartView ->
            kChartView.adapter?.changeLastItem(data)
        }
    }

    override fun refreshKLines(data: List<KLineEntity>) {
        val binding = fragment.binding ?: return
        binding.chartGroup?.setCandleData(data, true, false)
    }

    override fun refreshTimeLines(data: List<KLineInfo>) {
        fragment.binding?.chartGroup?.setTimeLineData(data)
        // Without order details the time-line data is still shown, but the last price stays
        // unchanged.
        val orderDetails = fragment.orderDetails ?: return
        fragment.binding?.chartGroup?.updateLastPrice(orderDetails.infoPrice)
    }
}
