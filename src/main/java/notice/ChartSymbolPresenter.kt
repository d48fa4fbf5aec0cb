/*
 * Chart presenter for KLineView whose bindSymbol override only delegates to the base
 * implementation.
 */
package notice

import app.trade.KLineView
import com.zalnotix.module.trade.market.presenter.BaseChartPresenter

abstract class ChartSymbolPresenter : BaseChartPresenter<KLineView>() {
    override fun bindSymbol(symbol: String) {
        super.bindSymbol(symbol)
    }
}
