/*
 * Observes a first request and, once it reports success, closes every given order in one batch
 * request at the instrument's current quote, then reports the outcome through the callback. A
 * failed first request, whether from a server error in onNext or from onError, shows a toast and
 * reports a null amount. The batch request is sent signed when a signature exists and
 * SecurityState allows it; otherwise the plain fields are sent. A closed batch yields
 * onQuickCloseResult, and any other outcome reports the summed quantity through onAmountChanged.
 */
package app.picker

import app.trade.callbacks.OrderEventCallback
import com.google.gson.Gson
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.trade.OrderApi
import com.zalnotix.module.trade.apiencrypty.ApiDispatchFunction
import com.zalnotix.module.trade.apiencrypty.SecurityState
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.BatchOrderInfo
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import io.reactivex.android.schedulers.AndroidSchedulers
import network.ServiceFactory
import order.OrderDirection
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import analytics.EventTracker
import app.util.ToastUtils
import servicelocator.AppUtils
import java.math.BigDecimal
import java.util.ArrayList
import java.util.LinkedHashMap

class BatchCloseOrderObserver(
    val instrumentSymbol: String,
    val callback: OrderEventCallback?,
    val side: OrderDirection,
    val orders: ArrayList<OrderDetailsInfo>
) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {}

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        ToastUtils.show(ThrowableMessages.getMessage(e))
        callback?.onAmountChanged(null)
    }

    override fun onNext(response: Any) {
        // Any response that is not a BaseInfo throws ClassCastException here.
        val baseInfo = response as BaseInfo<*>
        if (!baseInfo.isSuccessful) {
            ToastUtils.show(baseInfo.message)
            callback?.onAmountChanged(null)
            return
        }

        // A missing quote ends the method without calling back, so the caller receives no result
        // for this batch.
        val quote = TradeDataManager.shareManager().quotations[instrumentSymbol]
        if (quote == null) return

        // Positions are closed at the opposite side of the quote. With sellPrice 1.2345 and
        // buyPrice 1.2347, a BUY batch closes at 1.2345 and any other side closes at 1.2347.
        val closePrice = if (side === OrderDirection.BUY) quote.sellPrice else quote.buyPrice
        // A zero or negative price also returns silently, with no callback.
        if (closePrice <= BigDecimal(0)) return

        val batchOrders = ArrayList<BatchOrderInfo>()
        // The running total lives in an ObjectRef so the subscribe lambdas below can read it. For
        // example, quantities 0.5 and 1.2 give 1.7, which is reported if the close fails.
        val totalQuantity = Ref.ObjectRef<BigDecimal>()
        totalQuantity.element = BigDecimal(0)
        for (order in orders) {
            totalQuantity.element = totalQuantity.element.add(order.orderInfo.quantity)
            batchOrders.add(
                BatchOrderInfo(
                    order.orderInfo.orderId,
                    order.orderInfo.quantity.toPlainString(),
                    closePrice.toPlainString()
                )
            )
        }

        // Each order adds exactly one entry, so this returns only when orders is empty, and again
        // without a callback.
        if (batchOrders.isEmpty()) return

        val fields = LinkedHashMap<String, String>().apply {
            put("orders", Gson().toJson(batchOrders))
        }
        // With one field, the string is just orders= followed by the JSON, joined without URL
        // encoding. That string is the input to buildSignedUrl.
        val queryParams =
            fields.entries.joinToString(separator = "&") { "${it.key}=${it.value}" }
        val signature = AppUtils.buildSignedUrl(queryParams)
        // 加密参数为空时上报安全异常
        if (signature.isEmpty()) {
            // An empty signature is only reported here; the unsigned request below is still sent.
            EventTracker.trackDataReview(
                "security_exception",
                "security",
                "-999"
            )
        }

        val api = ServiceFactory.INSTANCE.create(OrderApi::class.java)
        // The unsigned field request is the default and is replaced only when both conditions
        // below hold.
        var request = api.closePositionBatchByFields(fields)
        // 加密可用时改用加密请求
        if (signature.isNotEmpty() && SecurityState.securityValid) {
            request = api.closePositionBatch(signature)
        }
        // The request runs on the IO scheduler and its result is delivered on the main thread. A
        // closed batch reports its result; a failed one reports the whole quantity as not closed.
        request.doOnSuccess { ApiDispatchFunction(0)(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info ->
                val result = info.value
                // A successful response with a null value counts as a failure and reports the
                // total quantity.
                if (info.isSuccessful && result != null) callback?.onQuickCloseResult(result)
                else callback?.onAmountChanged(totalQuantity.element)
            }, { callback?.onAmountChanged(totalQuantity.element) })
    }
}
