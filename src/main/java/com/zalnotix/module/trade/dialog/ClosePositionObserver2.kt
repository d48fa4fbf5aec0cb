/*
 * Handles the response to a close-position request for a ClosePositionDialog. On a successful,
 * non-empty list response it merges the first returned order into TradeDataManager and posts an
 * EXECUTED order event. Success and error both end the same way: the loading indicator is
 * dismissed and ClosePositionDialog.submitCloseOrder is called.
 */
package com.zalnotix.module.trade.dialog

import app.trade.event.OrderEvent
import io.reactivex.Observer
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import io.reactivex.disposables.Disposable
import order.OrderStatus

class ClosePositionObserver2(val state: CloseOrderSingleObserver) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Any) {
        // The cast throws ClassCastException if the emitted item is not a BaseInfo.
        val response = t as BaseInfo<*>
        ClosePositionDialog.dismissLoading(state.dialog)
        val value = response.value
        if (response.isSuccessful && value != null && (value as List<*>).size > 0) {
            val info = OrderDetailsInfo()
            info.instrumentInfo = state.dialog.orderDetails.instrumentInfo
            // Only the first element of the returned list is used; any others are ignored.
            info.orderInfo = (value as List<*>)[0] as OrderInfo
            TradeDataManager.shareManager().upsertOrder(info, false)
            OrderEvent.postCreate(state.result.orderId, state.result.instrumentSymbol, OrderStatus.EXECUTED)
        }
        // Runs whether or not the response succeeded, matching the onError path.
        ClosePositionDialog.submitCloseOrder(state.dialog)
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        ClosePositionDialog.dismissLoading(state.dialog)
        ClosePositionDialog.submitCloseOrder(state.dialog)
    }
}
