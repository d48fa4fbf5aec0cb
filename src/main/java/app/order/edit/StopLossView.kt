/*
 * Lists the callbacks a stop-loss editing screen implements. Every value arrives as a non-null
 * BigDecimal, and the plTypeSelect of the order callbacks arrives as a String, whereas the
 * presenter's cal methods take an Int.
 */
package app.order.edit

import mvp.BaseView
import java.math.BigDecimal

interface StopLossView : BaseView {
    //UI回调 显示和回填
    fun showSymbolPrice(symbol: String, symbolLimitPrice: BigDecimal)
    fun showOrderPrices(minBuyPrice: BigDecimal, maxSellPrice: BigDecimal, newInitMinPrice: BigDecimal, newInitMaxPrice: BigDecimal)
    fun showSwitchState(amount: BigDecimal, isStartDragging: Boolean)
    fun showTakeProfitOrder(orderType: Int, triggerPrice: BigDecimal, price: BigDecimal, profit: BigDecimal, profitRate: BigDecimal, plTypeSelect: String)
    fun showStopLossOrder(orderType: Int, triggerPrice: BigDecimal, price: BigDecimal, loss: BigDecimal, lossRate: BigDecimal, plTypeSelect: String)
    fun showTrailingStop(trailingStopRatio: BigDecimal, isTrailingStopChecked: Boolean)
    fun showTrailingStopPrice(trailingStopPrice: BigDecimal, trailingLimitPrice: BigDecimal, slippage: BigDecimal, isOrderTypeMarket: Boolean)

    /**
     * Passes the min, max and current stop loss together with the same dragging flag that
     * showSwitchState carries.
     */
    fun showStopLossRange(minStopLoss: BigDecimal, maxStopLoss: BigDecimal, currentStopLoss: BigDecimal, isStartDragging: Boolean)
    /**
     * The percent callbacks carry two Int codes, orderDirectionImpl and floatRule, alongside the
     * rate.
     */
    fun showStopLossPercent(stopLossRate: BigDecimal, orderDirectionImpl: Int, floatRule: Int)
    fun showStopLossAmount(stopLossAmount: BigDecimal)
    fun showStopLossPrice(stopLossPrice: BigDecimal)
    fun showTakeProfitPercent(takeProfitRate: BigDecimal, orderDirectionImpl: Int, floatRule: Int)
    fun showTakeProfitAmount(takeProfitAmount: BigDecimal)
    fun showTakeProfitPrice(takeProfitPrice: BigDecimal)
    /**
     * The plural forms deliver amount, price and rate in one call, where the singular callbacks
     * deliver each value alone.
     */
    fun showStopLossAmounts(stopLossAmount: BigDecimal, stopLossPrice: BigDecimal, stopLossRate: BigDecimal)
    fun showTakeProfitAmounts(takeProfitAmount: BigDecimal, takeProfitPrice: BigDecimal, takeProfitRate: BigDecimal)
    fun showProfitAmount(profitAmount: BigDecimal)
    fun showLossAmount(lossAmount: BigDecimal)

}
