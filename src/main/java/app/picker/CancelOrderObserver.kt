/*
 * Handles the result of a cancel-order request, passing the success flag to the callback before
 * doing anything else. On success it updates the shared TradeDataManager and PickerCache state,
 * posts events, logs analytics, shows a toast and closes every activity except the trade screen.
 * Every path, including onError, clears TradeActions.closeInProgress.
 */
package app.picker

import android.content.Context
import android.os.Bundle
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import trade.event.DialogDismissEvent
import trade.event.OrderEvent
import io.reactivex.SingleObserver
import app.util.ActivityStackManager
import app.util.ToastUtils

class CancelOrderObserver(
    val callback: TradeActions.CloseCallback,
    val orderId: String,
    val symbol: String,
    val notifyPosition: Boolean,
    val revokeSource: Int,
    val context: Context,
) : SingleObserver<Any> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(response: Any) {
        // This is an unchecked cast, and a response of any other type throws ClassCastException.
        val baseInfo = response as BaseInfo<Any>
        callback.onResult(baseInfo.isSuccessful)
        if (baseInfo.isSuccessful) {
            val tradeDataManager = TradeDataManager.shareManager()
            // The order id goes into pendingList and maps to itself in symbolAliases before
            // removeOrder drops it from the manager.
            tradeDataManager.pendingList.add(orderId)
            PickerCache.cachedTime += 3L
            tradeDataManager.symbolAliases[orderId] = orderId
            tradeDataManager.removeOrder(orderId)
            // The flag is cleared here, after a server failure and in onError, so a further close
            // can start after any outcome.
            TradeActions.closeInProgress = false
            OrderEvent.postCancel(orderId, symbol)
            if (notifyPosition) {
                EventBus.getDefault().post(DialogDismissEvent())
            }
            // A negative revokeSource skips the analytics event. Values 0 to 3 map to a source
            // name, for example 2 logs revokefrom=position, and any larger value logs an empty
            // string.
            if (revokeSource >= 0) {
                val bundle = Bundle()
                val revokeFrom = when (revokeSource) {
                    0 -> "trade"
                    1 -> "detail"
                    2 -> "position"
                    3 -> "order"
                    else -> ""
                }
                bundle.putString("revokefrom", revokeFrom)
                AnalyticsTracker.logFirebaseEvent(bundle, "status_order_revoke")
            }
            ToastUtils.show(context.getString(R.string.msg_order_cancelled_successfully))
            // This runs last, after the success toast has been queued.
            ActivityStackManager.getInstance().finishActivitiesExceptTrade()
        } else {
            TradeActions.closeInProgress = false
            ToastUtils.show(baseInfo.message)
        }
    }

    override fun onError(e: Throwable) {
        callback.onResult(false)
        TradeActions.closeInProgress = false
        ToastUtils.show(ThrowableMessages.getMessage(e))
    }
}
