package notice

import chart.ChartEvent
import mvp.RxSchedulers

/**
 * 指标概览: loads the indicator summary of a symbol for one K-line interval.
 */
abstract class BasePresenter : RxSchedulers<IndexInfoView>() {
    abstract fun loadKLineData(symbol: String, klineType: ChartEvent, commonScale: Int)
}
