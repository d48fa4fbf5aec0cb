/*
 * Presenter for the chart screen that reads the push state of alert notifications, creates price
 * alerts and runs the push-option request. Each method subscribes to an Rx stream through the
 * RxSchedulers helpers and reports the result back to mvpView. The view may already be gone when a
 * callback fires, so every callback checks mvpView for null first.
 */
package com.zalnotix.module.trade.trade.presenter

import notice.ChartAlertPresenter
import locator.ServiceLocator2
import app.alertparams.AlertCondition
import order.OrderDirection
import mvp.RxSchedulers
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.core.model.NotificationInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.alert.model.AlertInfo
import app.picker.TradeRequests
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ChartPresenter : ChartAlertPresenter() {
    /**
     * A missing user provider or a logged-out user skips the network call, and both switches are
     * reported as on.
     */
    override fun loadNotificationSets() {
        val up = ServiceLocator2.getInstance().userProvider
        if (up != null && up.isLoggedIn) {
            val observer = object : Observer<Any> {
                override fun onNext(result: Any) {
                    // The stream is typed Any, so the result is cast here to the expected wrapper
                    // before it is read.
                    result as BaseInfo<List<NotificationInfo>>
                    mvpView?.let { v ->
                        // Email and app push state of the "alert" notification; both default to on
                        val (p, n) = result.value?.takeIf { result.isSuccessful }?.let {
                            it.filter { e -> "alert".equals(e.code, true) }.let { pushes ->
                                val pair = (pushes.find { e -> "email".equals(e.channel, true) }?.run {
                                    open
                                } ?: true) to (pushes.find { e -> "app".equals(e.channel, true) }?.run {
                                    open
                                } ?: true)
                                pair
                            }
                        } ?: true to true
                        v.setPushState(p, n)
                    }
                }

                // A failed fetch never calls setPushState, so the view keeps whatever state it
                // already had.
                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }
            }
            up.fetchNotifications().compose(RxSchedulers.rxSchedulerHelper()).subscribe(observer)
        } else {
            mvpView?.setPushState(true, true)
        }
    }

    override fun createAlert(
        isOnlyOnce: Boolean,
        symbol: String,
        type: OrderDirection,
        trigger: AlertCondition,
        value: Double
    ) {
        // Loading is hidden on both success and error, so the caller is expected to have shown it.
        TradeRequests.createPriceAlert(
            isOnlyOnce, symbol, type, trigger, value
        ).compose(RxSchedulers.rxSingleSchedulerHelper()).subscribe(object :
            SingleObserver<BaseInfo<AlertInfo>> {
            override fun onSuccess(result: BaseInfo<AlertInfo>) {
                mvpView?.let { v ->
                    v.hideLoading()
                    val ai = result.value
                    // A successful response with a null value still goes to showError, with the
                    // server message.
                    if (result.isSuccessful && ai != null) {
                        v.showAlertInfo(ai)
                    } else {
                        v.showError(result.message)
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                mvpView?.let { v ->
                    v.hideLoading()
                    v.showError(ThrowableMessages.getMessage(e))
                }
            }
        })
    }

    override fun setPushOption() {
        mvpView?.showLoading()
        val up = ServiceLocator2.getInstance().userProvider
        // A null provider becomes a Single.error. That error runs through onError, which hides the
        // loading shown above and displays the exception message.
        @Suppress("UNCHECKED_CAST")
        ((up?.userObservable as Single<BaseInfo<Any>>?)
            ?: Single.error<BaseInfo<Any>>(IllegalStateException("No user provider")))
            .compose(RxSchedulers.rxSingleSchedulerHelper())
            .subscribe(object : SingleObserver<BaseInfo<Any>> {
                override fun onSuccess(result: BaseInfo<Any>) {
                    mvpView?.let { v ->
                        v.hideLoading()
                        // The success flag of the response is passed straight to setLoading, and
                        // only a failure adds an error message.
                        v.setLoading(result.isSuccessful)
                        if (!result.isSuccessful) {
                            v.showError(result.message)
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    mvpView?.let { v ->
                        v.hideLoading()
                        v.showError(ThrowableMessages.getMessage(e))
                    }
                }
            })
    }
}
