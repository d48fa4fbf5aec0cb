/*
 * Places a trade order through OrderApi and records each outcome with EventTracker. On success it
 * stores the order in the shared TradeDataManager and posts an order-created event. When a coupon
 * id was supplied, the loading state stays up until bindCoupon has attached the coupon to the new
 * order; otherwise the view is told at once. bindCoupon reports the order as created whether
 * binding succeeds or fails, and only after a response does it schedule getCoupons to reload the
 * list. getCoupons runs only when the country toggle for order coupons is on.
 */
package com.zalnotix.module.trade.trade.presenter

import android.annotation.SuppressLint
import android.os.Handler
import com.google.gson.j_2
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ErrorMessageUtils
import app.util.ToastUtils
import analytics.EventTracker
import com.zalnotix.module.trade.coupon.CouponInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import com.zalnotix.module.trade.trade.utils.CountdownState
import app.picker.TradeActions
import mvp.RxSchedulers
import network.ServiceFactory
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.zalnotix.module.trade.trade.presenter.TradePresenter
import order.OrderDirection
import com.zalnotix.module.trade.BonusApi
import com.zalnotix.module.trade.OrderApi
import app.channel.CountryConfigManager
import app.trade.event.OrderEvent

class TradeFullPresenter : TradePresenter() {
    @SuppressLint("CheckResult")
    override fun createOrder(
        marketPrice: String,
        symbol: String,
        orderDirection: OrderDirection,
        quantity: String,
        leverage: String,
        couponId: String,
        couponType: String,
        sourceModule: String
    ) {
        // Every exit path hides this loading state: request error, error response, success without
        // a coupon, or either of bindCoupon's callbacks.
        mvpView?.showLoading()
        val instrumentInfo = TradeDataManager.shareManager().getInstrumentInfo(symbol)
        // Falls back to "none" when TradeDataManager has no info for the symbol, so the tracking
        // calls get a non-null type.
        val instrumentType = instrumentInfo?.type ?: "none"
        // Work runs on the io scheduler and results arrive on the main thread, so the view calls
        // in both callbacks run on the UI thread.
        ServiceFactory.INSTANCE.create(OrderApi::class.java).createOrder(
            marketPrice,
            symbol,
            orderDirection,
            quantity,
            null,
            null,
            null,
            null,
            null,
            leverage
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success needs a non-null response with its success flag set. A successful
                // response with a null value still goes to the else branch and is handled by its
                // error code.
                val isSuccess = it != null && it.isSuccessful
                val orderInfo = it?.value
                val direction = orderDirection.name.lowercase()
                // The result field is "success" on success, otherwise the error code as text, or
                // "none" when the response itself is null.
                EventTracker.trackCreateOrderClick(
                    instrumentType,
                    symbol,
                    sourceModule,
                    direction,
                    if (isSuccess) "success" else (it?.errCode?.toString() ?: "none"),
                    orderInfo?.orderId ?: "none"
                )

                if (isSuccess && orderInfo != null) {
                    TradeActions.subscribeSymbol(symbol)
                    // 创建订单成功后，将订单数据写入 TradeDataManager
                    val orderDetails = OrderDetailsInfo.createOrderDetailsInfo(orderInfo)
                    // The instrument is looked up by the symbol the server returned in orderInfo,
                    // not by the symbol that was requested.
                    orderDetails.instrumentInfo = TradeDataManager.shareManager()
                        .getInstrumentInfo(orderInfo.instrumentSymbol)
                    TradeDataManager.shareManager().upsertOrder(orderDetails)
                    OrderEvent.postCreate(
                        orderInfo.orderId,
                        orderInfo.instrumentSymbol,
                        orderInfo.status
                    )
                    // Adds 3 to the shared counter on each successful order; for example, 0
                    // becomes 3.
                    CountdownState.countDown += 3
                    // An empty couponId skips binding. Otherwise bindCoupon finishes the flow by
                    // calling hideLoading and onOrderCreated itself.
                    if (couponId.isEmpty()) {
                        mvpView?.hideLoading()
                        mvpView?.onOrderCreated(orderInfo)
                    } else {
                        bindCoupon(symbol, couponId, couponType, orderInfo)
                    }
                } else {
                    mvpView?.hideLoading()
                    // A null response only hides loading, with no toast and no view callback.
                    if (it != null) {
                        // Three error codes get their own view callbacks; any other code shows the
                        // server's message as a toast.
                        when (it.errCode) {
                            -1062 -> mvpView?.onOrderError1062(true)
                            -1029 -> mvpView?.onOrderError1029()
                            -1013 -> mvpView?.onOrderError1013()
                            else -> {
                                ToastUtils.show(it.message)
                            }
                        }
                    }

                }
            }, {
                // Thrown errors are tracked with "none" for both the result and the order id,
                // because no response or order is available.
                mvpView?.hideLoading()
                ToastUtils.show(ErrorMessageUtils.getErrorMessage(it))
                val direction = orderDirection.name.lowercase()
                EventTracker.trackCreateOrderClick(
                    instrumentType,
                    symbol,
                    sourceModule,
                    direction,
                    "none",
                    "none"
                )
            })
    }

    override fun getCoupons(symbol: String) {
        // When the toggle is off, showCoupons is never called and the view keeps whatever list it
        // had.
        if (!CountryConfigManager.getInstance().toggleInfo.isOrderCouponOpen) {
            return
        }
        ServiceFactory.INSTANCE.create(BonusApi::class.java).getBonusCashList(symbol, "TRADE")
            .compose(RxSchedulers.rxSingleSchedulerHelper())
            .subscribe(object : SingleObserver<BaseInfo<List<CouponInfo?>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(result: BaseInfo<List<CouponInfo?>>) {
                    // Unsuccessful responses, and errors in onError, leave the current coupon list
                    // unchanged.
                    if (result.isSuccessful) {
                        mvpView?.showCoupons(
                            result.value,
                            true
                        )
                    }
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    override fun bindCoupon(
        symbol: String,
        couponId: String,
        couponType: String,
        orderInfo: OrderInfo
    ) {
        // The coupon is bound to the order id the server returned in createOrder, so binding can
        // only follow a successful creation.
        val orderId = orderInfo.orderId
        ServiceFactory.INSTANCE.create(BonusApi::class.java).bindCashCoupon(couponId, orderId)
            .compose(RxSchedulers.rxSingleSchedulerHelper())
            .compose(RxSchedulers.rxSingleSchedulerHelper())
            .subscribe(object : SingleObserver<BaseInfo<j_2?>> {

                override fun onSubscribe(d: Disposable) {
                }

                // The order already exists, so the view gets onOrderCreated even when the binding
                // response reports failure.
                override fun onSuccess(t: BaseInfo<j_2?>) {
                    mvpView?.hideLoading()
                    mvpView?.onOrderCreated(orderInfo)
                    val errorCode =
                        if (t.isSuccessful) "success" else t.errCode.toString()
                    val orderId = orderInfo.orderId
                    val instrumentId = orderInfo.instrumentSymbol
                    // This type can be null here, unlike the "none" fallback used in createOrder.
                    val instrumentType =
                        TradeDataManager.shareManager().getInstrumentInfo(orderInfo.instrumentSymbol)?.type
                    EventTracker.trackOpenOrderVoucherResult(
                        orderId,
                        instrumentId,
                        instrumentType,
                        errorCode,
                        couponId,
                        couponType
                    )
                    // 延时 300ms 后刷新优惠券列表
                    Handler().postDelayed({ getCoupons(symbol) }, 300)
                }

                // A binding error still completes the order flow, but unlike onSuccess it does not
                // refresh the coupon list.
                override fun onError(e: Throwable) {
                    mvpView?.hideLoading()
                    mvpView?.onOrderCreated(orderInfo)
                    // Only the first element of the code and message pair is used, as the tracked
                    // result code.
                    val pair = ErrorMessageUtils.getCodeAndMessage(e)
                    val code = pair.first
                    val orderId = orderInfo.orderId
                    val instrumentId = orderInfo.instrumentSymbol
                    val instrumentType =
                        TradeDataManager.shareManager().getInstrumentInfo(orderInfo.instrumentSymbol)?.type
                    EventTracker.trackOpenOrderVoucherResult(
                        orderId,
                        instrumentId,
                        instrumentType,
                        code.toString(),
                        couponId,
                        couponType
                    )
                }
            })
    }
}
