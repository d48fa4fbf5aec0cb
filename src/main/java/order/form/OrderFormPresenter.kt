/*
 * Abstract presenter contract for an order form, typed through RxSchedulers to OrderFormView.
 * Callers bind the symbol, order direction, live price and pending-order price, then drive the
 * form by setting quantity and order price and toggling the pending, take-profit and stop-loss
 * switches. Take-profit and stop-loss amounts are computed from a price, and the view exposes
 * matching show methods for them.
 */
package order.form

import mvp.RxSchedulers
import java.math.BigDecimal
import order.OrderDirection

abstract class OrderFormPresenter : RxSchedulers<OrderFormView>() {
    abstract fun loadOperation(symbol: String)

    /**
     * 绑定下单方向
     */

    abstract fun bindOrderDirection(
        orderDirection: OrderDirection,
    )

    /**
     * 绑定 symbol
     */
    abstract fun bindSymbol(symbol: String)


    // 绑定实时价
    abstract fun bindPrice(price: BigDecimal)

    /**
     * 绑定挂单价
     */
    abstract fun bindOrderPrice(orderPrice: BigDecimal)

    /**
     * 只看未成交的订单
     */
    abstract fun bindOnlyOpenPending(isOnlyOpenPending: Boolean)


    abstract fun getData(symbol: String, id: Long)

    /* 设置当前下单数量 */
    abstract fun setQuantity(quantity: BigDecimal)

    abstract fun setOrderPrice(orderPrice: BigDecimal)
    abstract fun switchPending(isCheck: Boolean)
    abstract fun switchTp(isCheck: Boolean)
    abstract fun switchSl(isCheck: Boolean)

    abstract fun calTakeProfitAmountByPrice(price: BigDecimal)

    /**
     * The extra flag lets callers request the stop-loss amount with or without the distance check.
     */
    abstract fun calStopLossAmountByPrice(price: BigDecimal, checkSLDistance: Boolean)
}
