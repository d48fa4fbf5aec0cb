/*
 * Handles the response to a close request for one position, described by orderDetails. The
 * callback gets the success flag first. Every outcome is tracked with startTime, the response time
 * and an outcome string: "success", the server error code, or the exception message. On success it
 * marks pendingId as pending, records the order in the close list, adds 3 to
 * PickerCache.cachedTime, finishes the non-trade activities and schedules a delayed close
 * notification.
 */
package app.picker

import android.content.Context
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver
import analytics.EventTracker
import app.util.ActivityStackManager
import app.util.ToastUtils

class CreateOrderObserver(
    val callback: TradeActions.CloseCallback,
    val requestId: String,
    val pendingId: String,
    val orderDetails: OrderDetailsInfo,
    val context: Context,
    val orderInfo: OrderInfo,
    val startTime: Long,
) : SingleObserver<Any> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(response: Any) {
        val baseInfo = response as BaseInfo<*>
        callback.onResult(baseInfo.isSuccessful)
        // The end time is taken once, before branching, so both success and failure tracking use
        // the same moment.
        val endTime = System.currentTimeMillis()
        val tradeDataManager = TradeDataManager.shareManager()
        // The instrument type may be null, and orEmpty sends an empty string in that case.
        val instrumentType = tradeDataManager.getInstrumentType(requestId)
        if (baseInfo.isSuccessful) {
            tradeDataManager.pendingList.add(pendingId)
            // Only this position's order id is passed, as a one-element list.
            TradeActions.updateCloseList(orderDetails.orderInfo.instrumentSymbol, listOf(orderDetails.orderInfo.orderId))
            PickerCache.cachedTime += 3L
            ActivityStackManager.getInstance().finishActivitiesExceptTrade()
            // The quantity comes from orderInfo, while the symbol, current NPL and order id come
            // from orderDetails.
            TradeActions.delayedCloseNotify(
                context,
                orderDetails.orderInfo.instrumentSymbol,
                orderInfo.quantity,
                orderDetails.currentNpl,
                arrayListOf(orderDetails.orderInfo.orderId),
                false,
            )
            EventTracker.trackCloseOrderFinish(
                startTime,
                requestId,
                instrumentType.orEmpty(),
                endTime,
                "success",
                pendingId
            )
        } else {
            // Error code -1013 shows a local string; any other code shows the server's message.
            val errorMessage = if (baseInfo.errCode == -1013) {
                context.getString(R.string.create_order_notick)
            } else {
                baseInfo.message
            }
            ToastUtils.show(errorMessage)
            // The error code is tracked as text, so -1013 is recorded as "-1013".
            EventTracker.trackCloseOrderFinish(
                startTime,
                requestId,
                instrumentType.orEmpty(),
                endTime,
                baseInfo.errCode.toString(),
                pendingId
            )
        }
    }

    override fun onError(e: Throwable) {
        callback.onResult(false)
        ToastUtils.show(ThrowableMessages.getMessage(e))
        // The exception message may be null, and it is then tracked as an empty string.
        val instrumentType = TradeDataManager.shareManager().getInstrumentType(requestId)
        EventTracker.trackCloseOrderFinish(
            startTime,
            requestId,
            instrumentType.orEmpty(),
            System.currentTimeMillis(),
            e.message.orEmpty(),
            pendingId
        )
    }
}
