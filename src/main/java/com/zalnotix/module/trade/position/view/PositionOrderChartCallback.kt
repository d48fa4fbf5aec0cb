/*
 * Passes KLineManager chart data to the position order fragment: candle entities and time-line
 * infos go to its chart group, and each view update is skipped while the binding or chart group is
 * null.
 */
package com.zalnotix.module.trade.position.view

import android.view.View
import app.config.KLineManager
import com.github.jalvitra.klinechart.KLineEntity
import com.zalnotix.module.trade.market.model.KLineInfo

class PositionOrderChartCallback(val fragment: PositionsOrderInfoFragment) : KLineManager.Callback {
    override fun onEntities(entities: List<KLineEntity?>?, more: Boolean, reset: Boolean) {
        fragment.binding?.run {
            chartGroup?.run {
                switchChartType(KLineManager.getKlineType())
                chartView.setKLineData(entities, more, reset)
                loadingView.visibility = View.GONE
            }
        }
    }

    override fun onInfos(infos: List<KLineInfo?>?) {
        fragment.binding?.run {
            chartGroup?.setTimeLineData(infos)
        }
        // The info price refresh runs whenever order details exist, even if the binding is null
        // and no time-line data reached the chart.
        fragment.orderDetails?.let {
            fragment.updateInfoPrice(it.infoPrice)
        }
    }
}
