/*
 * Holds stateless order helpers. One cancels the stop-loss/take-profit bound to an order through
 * OrderApi and shows a dialog; it uses TradeDataManager's shared cachedList as a once-per-order
 * guard. Others copy a labelled position id to the clipboard, format a quantity with the
 * instrument's lot scale, test for a created-and-executed order, and report an edit-order result
 * to EventTracker.
 */
package app.picker

import analytics.EventTracker
import android.content.Context
import app.dialog.TradeDialogs
import network.ServiceFactory
import app.order.OrderInfo2
import servicelocator.AppUtils
import app.util.ActivityStackManager
import app.util.NumberFormatter
import app.util.SpanTextUtils
import app.util.StringUtils
import com.zalnotix.app.splash.view.CompositeCallbackHandler
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.OrderApi
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import com.zalnotix.module.trade.trade.model.OrderUpdateResult
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.max

/** Order helpers shared by the order and position screens. */
object OrderUtils {
/**
 * Cancels the SL/TP bound to the order (once per order id) and shows the order dialog.
 */
@JvmStatic
fun cancelSlTpOrder(info: OrderInfo) {
    try {
        val type = info.cancelSlTp
        // Only cancel types 1, 2 and 3 go further; any other value sends nothing and shows no
        // dialog.
        if (type == 1 || type == 2 || type == 3) {
            val activity = ActivityStackManager.getInstance().topActivity
            // The dialog is shown on the top activity, so without a live one nothing is sent
            // either.
            if (activity != null && ActivityStackManager.isActivityAlive(activity)) {
                val orderId = info.orderId
                val mgr = TradeDataManager.shareManager()
                // The id is added before the request and is never removed here, so a repeat call
                // for the same order sends nothing and shows no dialog, even if the first request
                // failed.
                if (!mgr.cachedList.contains(orderId)) {
                    mgr.cachedList.add(orderId)
                    val scheduler = io.reactivex.schedulers.Schedulers.io()
                    // The cancel code sent is the cancel type plus 3, so type 2 sends 5.
                    // onErrorReturn turns an error into a BaseInfo, so the stream does not end in
                    // onError. Both subscribe and observe run on the IO scheduler.
                    ServiceFactory.INSTANCE.create(OrderApi::class.java)
                        .cancelStopLossTakeProfit(orderId, type + 3)
                        .onErrorReturn { CompositeCallbackHandler(4).apply(it) as BaseInfo<String> }
                        .subscribeOn(scheduler)
                        .observeOn(scheduler)
                        .subscribe(object : io.reactivex.Observer<BaseInfo<String>> {
                            override fun onComplete() {}

                            override fun onError(e: Throwable) {}

                            override fun onNext(t: BaseInfo<String>) {
                                t.isSuccessful
                            }

                            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {}
                        })
                    // Shown right after subscribing, without waiting for the server response.
                    TradeDialogs.showAberrantOrderDialog(activity, info)
                }
            }
        }
    } catch (e: Exception) {
        // Any exception thrown while setting up the request is printed and swallowed, so callers
        // never see it.
        e.printStackTrace()
    }
}

@JvmStatic
fun showPositionIdToast(context: Context, positionId: String) {
    // Nothing is returned; the copied text is the position-id label passed through
    // StringUtils.appendColon, followed by the id.
    SpanTextUtils.copyToClipboard(
        context,
        StringUtils.appendColon(context, context.getString(R.string.hint_position_id)) + positionId
    )
}

/**
 * 数量展示
 */
@JvmStatic
fun formatOrderQuantity(symbol: String?, quantity: BigDecimal?): String {
    // With no symbol there is no instrument to look up, so the default formatting is used.
    if (symbol.isNullOrEmpty()) {
        return NumberFormatter.formatWithDefaults(quantity, false)
    }
    val info = TradeDataManager.shareManager().getInstrumentInfo(symbol)
    // An unknown instrument falls back to lot scale 2. The scale used is the larger of
    // AppUtils.getScale(quantity) and the lot scale, so if getScale gives 3 and the lot scale is
    // 2, 3 is used.
    val lotScale = info?.lotScale ?: 2
    return NumberFormatter.formatWithScale(
        quantity,
        false,
        max(AppUtils.getScale(quantity), lotScale)
    )
}

/**
 * 是否为已创建+已成交
 */
@JvmStatic
fun isCreatedAndExecuted(order: OrderInfo2): Boolean {
    // Both comparisons ignore case, so "create"/"executed" also match.
    return "CREATE".equals(order.type, true) && "EXECUTED".equals(order.status, true)
}

/**
 * 上报编辑挂单埋点
 */
@JvmStatic
fun reportOrderUpdate(
    info: BaseInfo<OrderUpdateResult>,
    detailsInfo: OrderDetailsInfo,
    needOpenPrice: Boolean
) {
    val errors = ArrayList<Any>()
    val result = info.value
    var tpPrice: BigDecimal? = null
    var slPrice: BigDecimal? = null
    var tslPrice: BigDecimal? = null
    var qty: BigDecimal? = null
    var opPrice: BigDecimal? = null
    // A null value is treated like a failed call. On success each field whose returned value
    // equals 0 adds its own failure tag when hasIllegalChange is true; otherwise a single
    // "success" tag is added. Prices come from detailsInfo, and quantity and open price only when
    // needOpenPrice.
    if (info.isSuccessful && result != null) {
        if (result.hasIllegalChange()) {
            if (result.orderPrice != null && result.orderPrice == 0) errors.add("update_op_fail")
            if (result.takeProfitPrice != null && result.takeProfitPrice == 0) errors.add(
                "update_tp_fail"
            )
            if (result.stopLossPrice != null && result.stopLossPrice == 0) errors.add(
                "update_sl_fail"
            )
            if (result.trailingStopLossPips != null && result.trailingStopLossPips == 0) errors.add(
                "update_tl_fail"
            )
        } else {
            errors.add("success")
        }
        tpPrice = detailsInfo.orderInfo.takeProfitPrice
        slPrice = detailsInfo.orderInfo.stopLossPrice
        tslPrice = detailsInfo.orderInfo.trailingStopLossPips
        if (needOpenPrice) {
            qty = detailsInfo.orderInfo.quantity
            opPrice = detailsInfo.orderInfo.orderPrice
        }
    } else {
        // On failure only the error code is reported, as a string, and every price field stays
        // null.
        errors.add("" + info.errCode)
    }
    // Lowercasing uses Locale.ROOT so the tags do not change with the device language.
    EventTracker.trackEditOrderPage(
        detailsInfo.orderInfo.orderId,
        detailsInfo.instrumentInfo.type.lowercase(Locale.ROOT),
        detailsInfo.instrumentInfo.symbol,
        detailsInfo.orderInfo.status.name.lowercase(Locale.ROOT),
        detailsInfo.orderInfo.type.name.lowercase(Locale.ROOT),
        detailsInfo.instrumentInfo.currencyCode,
        tpPrice,
        slPrice,
        tslPrice,
        qty,
        opPrice,
        errors
    )
}
}
