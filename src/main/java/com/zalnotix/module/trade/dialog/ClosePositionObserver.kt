/*
 * Handles the reply to a close-position request. On a successful reply with at least one order, it
 * saves the first order, with the dialog's instrument, in the shared trade data and posts an
 * executed event. Whatever the reply, and also on error, it then hands the dialog to
 * ClosePositionDialog to finish the close and dismiss it. All dialog and order values come from
 * the holder.
 */
package com.zalnotix.module.trade.dialog

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import event.OrderUpdateEvent
import order.OrderStatus

/**
 * 平仓结果观察者
 *
 */
class ClosePositionObserver(private val holder: ClosePositionObserver2) : io.reactivex.Observer<Any> {

    override fun onSubscribe(d: eh.b) {
    }

    override fun onNext(info: Any) {
        // Only BaseInfo is checked at runtime because of type erasure, so any other payload throws
        // ClassCastException here.
        info as BaseInfo<List<OrderInfo?>>
        ClosePositionDialog.dismissIfAttached(holder.dialog)
        // Only element 0 is used, so a successful empty list skips the store and the event.
        if (info.isSuccessful && info.value != null && info.value.size > 0) {
            val orderDetailsInfo = OrderDetailsInfo()
            orderDetailsInfo.instrumentInfo = holder.dialog.orderDetails.instrumentInfo
            orderDetailsInfo.orderInfo = info.value[0]
            val tradeDataManager = TradeDataManager.shareManager()
            tradeDataManager.updateOrderDetails(orderDetailsInfo)
            val resultInfo = holder.resultInfo
            OrderUpdateEvent.post(
                resultInfo.orderId, resultInfo.instrumentSymbol,
                OrderStatus.EXECUTED
            )
        }
        ClosePositionDialog.closeOrderAndDismiss(holder.dialog)
    }

    override fun onError(e: Throwable) {
        ClosePositionDialog.dismissIfAttached(holder.dialog)
        // The error path makes the same two calls as onNext, with no store or event.
        ClosePositionDialog.closeOrderAndDismiss(holder.dialog)
    }

    override fun onComplete() {
    }
}
