/*
 * Connects a K-line view to a KLineChartPresenter that loads and streams chart data for one
 * symbol. bindSymbol must run first: it registers on the default EventBus and creates the manager
 * that getKLines, loadLeftBeginKLine and quotation events use through safe calls. Loaded data
 * returns to the view through an anonymous ChartView callback, and detaching unregisters, resets
 * and drops the manager.
 */
package com.zalnotix.module.trade.market.presenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.kline.KLineChartPresenter
import app.kline.ChartSettings
import app.trade.KLinePresenter
import app.trade.KLineView

import com.github.jalvitra.klinechart.KLineEntity
import com.zalnotix.module.trade.market.model.KLineInfo
import com.zalnotix.module.trade.market.model.QuotationInfo

import chart.ChartEvent

import org.greenrobot.eventbus.ThreadMode

open class BaseChartPresenter<V : KLineView> : KLinePresenter<V>() {

    var chartDataManager: KLineChartPresenter? = null

    override fun bindSymbol(symbol: String) {
        super.bindSymbol(symbol)
        // The check stops repeated bindSymbol calls from registering twice, which EventBus rejects
        // with an exception; each call still replaces the manager with a fresh one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        chartDataManager = KLineChartPresenter()
    }

    override fun getKLines(type: ChartEvent) {
        // Before bindSymbol or after detach the manager is null, so nothing loads; firstPage is
        // the inverse of ChartSettings.klineDirection.
        chartDataManager?.loadChart(
            evt = type,
            productId = this.symbol,
            firstPage = !ChartSettings.klineDirection,
            chartView = object : KLineChartPresenter.ChartView {
                override fun refreshTimeLines(data: List<KLineInfo>) {
                    mvpView?.showInfos(data)
                }

                override fun refreshKLines(data: List<KLineEntity>) {
                    mvpView?.showEntities(data)
                }

                override fun loadKLinesHistory(data: List<KLineEntity>) {
                    mvpView?.showEntitiesWithRefresh(data, false)
                }

                override fun loadKLinesMore(data: List<KLineEntity>) {
                    mvpView?.showEntitiesWithRefresh(data, true)
                }

                override fun pushQuotationInfo(entity: KLineEntity) {
                    mvpView?.showQuotation(entity)
                }
            }
        )
    }

    override fun loadLeftBeginKLine() {
        chartDataManager?.loadEarlier()
    }

    override fun onDetachMvpView() {
        EventBus.getDefault().unregister(this)
        chartDataManager?.reset()
        chartDataManager = null
        super.onDetachMvpView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuotationWSEvent(info: QuotationInfo) {
        // Symbols are compared ignoring case, so a push for another symbol is dropped, while the
        // same symbol in different case is forwarded.
        if (symbol.equals(info.symbol, true)) {
            chartDataManager?.pushQuotation(info)
        }
    }
}
