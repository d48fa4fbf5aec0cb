/*
 * Runs the order-creation screen's requests and hands each result to mvpView. Calls are safe calls
 * because the view may be gone when a response arrives. createOrder is the main path: it shows a
 * loading state, sends the order and tracks the outcome with timings. On success it caches and
 * announces the order, then either shows it or chains to bindCoupon, which then owns dismissing
 * the loading state. Requests built here through ServiceFactory subscribe on the io scheduler and
 * observe on the Android main thread, so their callbacks touch the view on the UI thread. The
 * remaining methods load optional screen content and drop their failures.
 */
package com.zalnotix.module.trade.position.presenter

import app.order.edit.OrderEditDetailsPresenter
import locator.ServiceLocator2
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.model.OperationEntryInfo
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.BonusApi
import com.zalnotix.module.trade.OrderApi
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import analytics.EventTracker
import app.channel.CountryConfigManager
import app.lambdas.TaskExecutor
import trade.event.OrderEvent
import app.util.ToastUtils
import order.OrderDirection
import com.zalnotix.module.trade.funds.model.BonusAttendInfo
import com.zalnotix.module.trade.coupon.CouponInfo
import com.google.gson.JsonObject
import network.ServiceFactory
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import repository.AccountRepository

class CreateOrderPresenter : OrderEditDetailsPresenter() {

    override fun loadCreateOrderImpression(symbol: String) {
        // Only complete is overridden, so this presenter reacts to nothing but a delivered
        // impression, which goes to the view unchanged.
        AccountRepository.getOperationImpression(symbol, object : CallBack<OperationImpressionInfo>() {
            override fun complete(operationImpressionInfo: OperationImpressionInfo) {
                mvpView?.showCreateOrderImpression(operationImpressionInfo)
            }
        })
    }

    override fun getBonusDetail() {
        val service = ServiceFactory.INSTANCE.create(BonusApi::class.java)
        service.bonusDetail
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseInfo<BonusAttendInfo>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(bonusAttendInfoBaseInfo: BaseInfo<BonusAttendInfo>) {
                        // An unsuccessful response shows nothing, and onError below is empty, so
                        // the bonus area keeps whatever it already showed.
                        if (mvpView != null && bonusAttendInfoBaseInfo.isSuccessful) {
                            mvpView?.showBonusDetail(bonusAttendInfoBaseInfo.value)
                        }
                    }

                    override fun onError(e: Throwable) {

                    }
                })
    }

    override fun loadProAccountInfo() {
        val provider = ServiceLocator2.getInstance().userProvider
        // Only a first-launch user who is not yet pro gets the entry; a null provider makes the
        // first comparison false, so nothing is requested and provider is smart-cast for the
        // second check.
        if (provider?.isFirstLaunch == true && !provider.isProUser ) {
            AccountRepository
                    .fetchOperationEntry("PRO_SELECT_LEVER")
                    .subscribe(object : Observer<BaseInfo<OperationEntryInfo>> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(operationEntryBaseInfo: BaseInfo<OperationEntryInfo>) {
                            if (operationEntryBaseInfo.isSuccessful) {
                                // find returns the first config whose position starts with
                                // pro_select_lever in any letter case, such as PRO_SELECT_LEVER_2;
                                // with no match, or a null value or configure list, the view
                                // receives null.
                                mvpView?.showOperationConfig(operationEntryBaseInfo.value?.configure?.find {
                                    it.position.startsWith("pro_select_lever", ignoreCase = true)
                                })
                            }
                        }

                        override fun onError(t: Throwable) {

                        }

                        override fun onComplete() {

                        }
                    })
        }
    }

    /**
     * Opens the order the screen set up (the pending price/type, take profit, stop loss and trailing stop are
     * null when not set). On success the symbol's quotes are subscribed, the order is cached and its create
     * event posted; a chosen coupon is then bound to it, and the view gets the order either way.
     */
    fun createOrder(
        marketPrice: String, symbol: String, orderDirection: OrderDirection, quantity: String,
        orderPrice: String?, orderPriceType: String?, takeProfitPrice: String?, stopLossPrice: String?,
        trailingStopLossPips: String?, leverage: String, couponId: String, couponType: String, sourceModule: String
    ) {
        // Every exit path dismisses this again: each onSuccess branch, onError, or both callbacks
        // in bindCoupon when a coupon was chosen.
        mvpView?.showLoading2()
        // Looked up before the request so tracking always has a type; a symbol with no instrument
        // info is tracked as "none".
        val instrumentType = TradeDataManager.shareManager().getInstrumentInfo(symbol)?.type ?: "none"
        // Taken before sending, so clickTime and the time read in either callback bracket the
        // whole round trip for tracking.
        val clickTime = System.currentTimeMillis()
        // The enum constant's name in lower case, used only for tracking.
        val direction = orderDirection.name.lowercase()
        ServiceFactory.INSTANCE.create(OrderApi::class.java)
                .createOrder(marketPrice, symbol, orderDirection, quantity, orderPrice, orderPriceType,
                        takeProfitPrice, stopLossPrice, trailingStopLossPips, leverage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseInfo<OrderInfo>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(result: BaseInfo<OrderInfo>) {
                        val orderInfo = result.value
                        // Tracked before branching, so every server response is recorded:
                        // "success" or the error code as text, with the order id falling back to
                        // "none"; a successful response that carries no order is still tracked as
                        // "success".
                        EventTracker.trackCreateOrderClick(instrumentType, symbol, sourceModule, direction,
                                if (result.isSuccessful) "success" else result.errCode.toString(),
                                orderInfo?.orderId ?: "none", clickTime, System.currentTimeMillis(), couponId,
                                false, false, false, false, null, "")
                        // A successful response without an order takes the error branch.
                        if (result.isSuccessful && orderInfo != null) {
                            // Quotes follow the symbol that was sent, while the cached details and
                            // the event use the symbol the response reports.
                            TaskExecutor.instance.subscribe(symbol)
                            val orderDetails = OrderDetailsInfo.createOrderDetailsInfo(orderInfo)
                            // Instrument info is attached before caching so the stored details are
                            // complete when other screens read them from the shared manager.
                            orderDetails.instrumentInfo = TradeDataManager.shareManager().getInstrumentInfo(orderInfo.instrumentSymbol)
                            TradeDataManager.shareManager().upsertOrder(orderDetails)
                            // Posted before any coupon bind, so listeners learn of the order even
                            // if the bind later fails.
                            OrderEvent.postCreate(orderInfo.orderId, orderInfo.instrumentSymbol, orderInfo.status)
                            // An empty couponId means no coupon was chosen; otherwise the loading
                            // state stays up until bindCoupon's callback ends it.
                            if (couponId.isEmpty()) {
                                mvpView?.dismissLoading()
                                mvpView?.showOrderInfo(orderInfo)
                            } else {
                                bindCoupon(couponId, couponType, instrumentType, orderInfo)
                            }
                        } else {
                            // Codes with no case below fall back to a toast of the response
                            // message.
                            mvpView?.dismissLoading()
                            // -1062 refuses the leverage: the screen offers the allowed ones.
                            when (result.errCode) {
                                -1062 -> mvpView?.setSubmitEnabled(true)
                                -1013 -> mvpView?.showNoTick()
                                -1029 -> mvpView?.showNoEnoughMargin()
                                else -> ToastUtils.show(result.message)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        mvpView?.dismissLoading()
                        // Transport failures show a message built from the throwable and are
                        // tracked with "none" for both result and order id, whereas server errors
                        // send their code.
                        ToastUtils.show(ThrowableMessages.getMessage(e))
                        EventTracker.trackCreateOrderClick(instrumentType, symbol, sourceModule, direction, "none",
                                "none", clickTime, System.currentTimeMillis(), couponId, false, false, false, false, null, "")
                    }
                })
    }

    /**
     * The order already exists, so a failed bind still reports it as opened; only the tracking records the
     * result.
     */
    private fun bindCoupon(couponId: String, couponType: String, instrumentType: String, orderInfo: OrderInfo) {
        // couponType is not sent to the server; it reaches only the tracking calls.
        ServiceFactory.INSTANCE.create(BonusApi::class.java).bindCashCoupon(couponId, orderInfo.orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseInfo<JsonObject>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(result: BaseInfo<JsonObject>) {
                        // Both callbacks do the same view work; only the tracked result differs:
                        // "success", the error code as text, or "none" for a thrown error.
                        mvpView?.dismissLoading()
                        mvpView?.showOrderInfo(orderInfo)
                        EventTracker.trackOpenOrderVoucherResult(orderInfo.orderId, orderInfo.instrumentSymbol, instrumentType,
                                if (result.isSuccessful) "success" else result.errCode.toString(), couponId, couponType)
                    }

                    override fun onError(e: Throwable) {
                        mvpView?.dismissLoading()
                        mvpView?.showOrderInfo(orderInfo)
                        EventTracker.trackOpenOrderVoucherResult(orderInfo.orderId, orderInfo.instrumentSymbol, instrumentType,
                                "none", couponId, couponType)
                    }
                })
    }

    /**
     * With the order coupon toggle off nothing is requested; a failed request leaves the shown coupons as they
     * are.
     */
    fun getCoupons(symbol: String) {
        if (!CountryConfigManager.getInstance().toggleInfo.isOrderCouponOpen) {
            return
        }
        ServiceFactory.INSTANCE.create(BonusApi::class.java).getBonusCashList(symbol, "TRADE")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseInfo<List<CouponInfo>>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(result: BaseInfo<List<CouponInfo>>) {
                        if (result.isSuccessful) {
                            mvpView?.showCoupons(result.value, true)
                        }
                    }

                    override fun onError(e: Throwable) {

                    }
                })
    }
}
