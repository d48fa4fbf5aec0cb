package be

import order.OrderDirection

/**
 * Which pending order the edit page works on; handed to EditPendingOrderActivity as its
 * "ORDER_STATE" extra (an enum, so it travels as a Serializable).
 */
enum class EditAction(val type: OrderDirection) {
    EditOpenBuy(OrderDirection.BUY),
    EditOpenSell(OrderDirection.SELL),
}
