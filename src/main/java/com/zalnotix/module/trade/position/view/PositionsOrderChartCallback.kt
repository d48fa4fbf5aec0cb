/*
 * Passes chart data from ChartDataManager into the mini chart of PositionsOrderInfoFragment.
 * K-line batches switch the chart to the manager's current period, load the entries and hide the
 * loading view. Time-line data is set on the chart, and then the order's last-minute price is
 * updated.
 */
package com.zalnotix.module.trade.position.view

import android.view.View
import app.dispatch.ChartDataManager
import com.github.jalvitra.klinechart.KLineEntity
import com.zalnotix.module.trade.market.model.KLineInfo

class PositionsOrderChartCallback(private val fragment: PositionsOrderInfoFragment) :
    ChartDataManager.ChartCallback {

    override fun onKLineData(dataList: List<KLineEntity>?, isRefresh: Boolean, hasMore: Boolean) {
        // A null binding or miniChartView skips the whole update, including hiding the loading
        // view.
        fragment.binding?.miniChartView?.apply {
            switchChartPeriod(ChartDataManager.getCurrentPeriod())
            chartView.setKLineData(dataList, isRefresh, hasMore)
            loadingView.visibility = View.GONE
        }
    }

    override fun onTimeLineData(list: List<KLineInfo>?) {
        fragment.binding?.miniChartView?.setTimeLineData(list)
        // The price update runs only when orderDetails is non-null, and it uses that order's
        // infoPrice.
        fragment.orderDetails?.apply {
            fragment.updateLastMinutePrice(infoPrice)
        }
    }
}
