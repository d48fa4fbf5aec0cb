/*
 * Chart presenter bound to ImpressionView that adds per-symbol operation and create-order
 * impression loading; bindSymbol only delegates upward.
 */
package notice

import com.zalnotix.module.trade.market.presenter.BaseChartPresenter

abstract class ImpressionPresenter : BaseChartPresenter<ImpressionView>() {
    override fun bindSymbol(symbol: String) {
        super.bindSymbol(symbol)
    }
    abstract fun loadOperationImpression(symbol: String)
    abstract fun loadCreateOrderImpression(symbol: String)
}
