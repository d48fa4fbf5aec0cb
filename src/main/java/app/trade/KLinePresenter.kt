/*
 * Presenter base for a KLineView; subclasses fetch K-lines per ChartEvent and load the left-side
 * beginning K-line.
 */
package app.trade

import chart.ChartEvent
import com.zalnotix.module.trade.trade.presenter.BaseOrderDetailsPresenter

abstract class KLinePresenter<V : KLineView> : BaseOrderDetailsPresenter<V>() {

    abstract fun getKLines(chartEvent: ChartEvent)
    abstract fun loadLeftBeginKLine()


}
