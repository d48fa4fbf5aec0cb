/*
 * Declares the stop-loss and take-profit editing contract for a presenter bound to any
 * StopLossView through RxSchedulers. It covers binding a symbol, an OrderDirection and buy and
 * sell prices, toggling three switches, converting between amount, price and percent, and setting
 * a trailing stop value.
 */
package app.order.edit

import order.OrderDirection
import mvp.RxSchedulers
import java.math.BigDecimal

abstract class StopLossEditPresenter<V : StopLossView> : RxSchedulers<V>() {
    abstract fun bindSymbol(symbol: String?)
    abstract fun bindOrderDirection(orderDirection: OrderDirection)
    abstract fun bindPrice(buy: BigDecimal?, sell: BigDecimal?)

    //止盈止损点位
    abstract fun switchTp(isCheck: Boolean)
    abstract fun switchSl(isCheck: Boolean)
    abstract fun switchStl(isCheck: Boolean)

    /**
     * Each cal method takes one input that may be null (an amount, price or percent) together with
     * plTypeSelect; only the stop-loss variants add checkSLDistance.
     */
    abstract fun calStopLossPriceByAmount(amount: BigDecimal?, plTypeSelect: Int, checkSLDistance: Boolean)
    abstract fun calStopLossAmountByPrice(price: BigDecimal?, plTypeSelect: Int, checkSLDistance: Boolean)
    abstract fun calStopLossPriceAmountByPercent(percent: BigDecimal?, plTypeSelect: Int, checkSLDistance: Boolean)
    abstract fun calStopLossPercentAmountByPrice(price: BigDecimal?, plTypeSelect: Int, checkSLDistance: Boolean)

    abstract fun calTakeProfitPriceByAmount(amount: BigDecimal?, plTypeSelect: Int)
    abstract fun calTakeProfitAmountByPrice(price: BigDecimal?, plTypeSelect: Int)
    abstract fun calTakeProfitPriceAmountByPercent(percent: BigDecimal?, plTypeSelect: Int)
    abstract fun calTakeProfitPercentAmountByPrice(price: BigDecimal?, plTypeSelect: Int)

    abstract fun setTrailingStopLoss(value: BigDecimal)
}
