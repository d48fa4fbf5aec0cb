/*
 * Binds a coupon code to an existing order through the trade API and tracks the outcome with the
 * event tracker. If asked, it then resubmits an order using the spread from the current quotation.
 * The returned wrapper is marked successful and carries the passed-in order whenever the function
 * returns, whatever the bind call gave. A bind failure or a caught exception shows up only in the
 * tracked result string.
 */
package com.zalnotix.module.trade.trade.vm

import analytics.EventTracker
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.trade.TradeApi2
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderInfo
import kotlinx.coroutines.delay
import network.ServiceFactory

suspend fun CreateOrderVM.createOrderBindCouponCoroutine(orderInfo: OrderInfo, bindCode: String, bindType: String, refreshCoupon: Boolean): BaseInfo<OrderInfo> {
    val info = BaseInfo<OrderInfo>()
    info.isSuccessful = true
    info.value = orderInfo
    try {
        val result = ServiceFactory.INSTANCE.create(TradeApi2::class.java).bindBonusOrder(orderInfo.orderId, bindCode, bindType)
        // The tracked result is either the literal "success" or the error code turned into text.
        val resultInfo = if (result.isSuccessful) "success" else result.errCode.toString()
        EventTracker.trackOpenOrderVoucherResult(
            orderInfo.orderId,
            orderInfo.instrumentSymbol,
            TradeDataManager.shareManager().getInstrumentInfo(orderInfo.instrumentSymbol)?.type.orEmpty(),
            resultInfo,
            bindCode,
            bindType
        )
        if (refreshCoupon) {
            // Pauses 300 ms before reading the cached quotation and resubmitting.
            delay(300)
            // If no quotation is cached for the symbol, the run block is skipped and nothing is
            // submitted.
            TradeDataManager.shareManager().quotations.get(orderInfo.instrumentSymbol)?.run {
                // The spread is buy minus sell, e.g. 1.2050 - 1.2040 = 0.0010, and it is passed
                // without exponent notation.
                val spread = buyPrice.subtract(sellPrice)
                submitOrder(
                    orderInfo.instrumentSymbol,
                    orderInfo.quantity.toPlainString(),
                    orderInfo.volume.toPlainString(),
                    spread.toPlainString(),
                    false
                )
            }
        }
    } catch (e: Exception) {
        // On an exception, the same event is tracked with the code taken from the throwable as the
        // result, and the exception is not rethrown.
        EventTracker.trackOpenOrderVoucherResult(
            orderInfo.orderId,
            orderInfo.instrumentSymbol,
            TradeDataManager.shareManager().getInstrumentInfo(orderInfo.instrumentSymbol)?.type.orEmpty(),
            ThrowableMessages.getCodeAndMessage(e).first.toString(),
            bindCode,
            bindType
        )
    }

    return info
}
