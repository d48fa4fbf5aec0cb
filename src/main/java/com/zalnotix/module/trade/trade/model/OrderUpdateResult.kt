/*
 * Per-field integer outcomes of an order update, with codes and messages for price and quantity.
 */
package com.zalnotix.module.trade.trade.model

data class OrderUpdateResult(
    val orderStatus: Int,
    var orderPrice: Int?,
    var orderPriceCode: Int?,
    var orderPriceMessage: String?,
    var quantity: Int?,
    var quantityCode: Int?,
    var quantityMessage: String?,
    var takeProfitPrice: Int?,
    var stopLossPrice: Int?,
    var trailingStopLossPips: Int?,
    var expireTime: Int?,
    var autoCloseTime: Int?
) {
    /**
     * 是否有错误
     */
    fun hasIllegalChange(): Boolean {
        // True only when orderStatus is 0; the per-field values are not consulted.
        return orderStatus == 0
    }
}
