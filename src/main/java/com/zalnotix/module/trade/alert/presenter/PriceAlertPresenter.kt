/*
 * Reads the user's price-alert push settings and forwards a notification option request, both
 * through the user provider from ServiceLocator2. loadNotificationSets reduces the notification
 * list to two flags, email and app. Any entry or response that is missing defaults to on.
 * setPushOption fetches the user observable and reports success or failure to setNotifyState. The
 * caller's arguments are passed back to the view unchanged.
 */
package com.zalnotix.module.trade.alert.presenter

import alert.NotificationPresenter2
import locator.ServiceLocator2
import mvp.RxSchedulers
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.core.model.NotificationInfo
import com.zalnotix.module.core.provider.IUserProvider
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class PriceAlertPresenter : NotificationPresenter2() {

    override fun loadNotificationSets() {
        val userProvider = ServiceLocator2.getInstance().userProvider
        // A missing provider or a logged-out user skips the request, and both channels are
        // reported as on.
        if (userProvider != null && userProvider.isLoggedIn) {
            userProvider.fetchNotifications()
                    .compose(RxSchedulers.rxSchedulerHelper<BaseInfo<List<NotificationInfo>>>())
                    .subscribe(object : Observer<BaseInfo<List<NotificationInfo>>> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(result: BaseInfo<List<NotificationInfo>>) {
                            mvpView?.apply {
                                val value = result.value
                                // A failed response or a null list also gives (true, true).
                                val pushState = if (result.isSuccessful && value != null) {
                                    val alerts = ArrayList<NotificationInfo>()
                                    //筛选出价格提示
                                    for (info in value)
                                        if ("alert".equals(info.code, ignoreCase = true))
                                            alerts.add(info)
                                    // Just the first matching entry per channel counts, so later
                                    // duplicates are ignored.
                                    val emailInfo = alerts.firstOrNull { "email".equals(it.channel, ignoreCase = true) }
                                    val appInfo = alerts.firstOrNull { "app".equals(it.channel, ignoreCase = true) }
                                    // For example, a single ALERT/EMAIL entry with open false
                                    // gives (false, true), because the missing app entry defaults
                                    // to on.
                                    Pair(emailInfo?.open ?: true, appInfo?.open ?: true)
                                } else {
                                    Pair(true, true)
                                }
                                setPushState(pushState.first, pushState.second)
                            }
                        }

                        // Errors and completion do not change the view. No push state is set if
                        // the request fails.
                        override fun onError(e: Throwable) {}

                        override fun onComplete() {}
                    })
        } else {
            mvpView?.apply { setPushState(true, true) }
        }
    }

    override fun setPushOption(fromOpenPushView: Boolean, notifyFrom: Int) {
        mvpView?.showLoading()
        val userProvider = ServiceLocator2.getInstance().userProvider
        // The response body is typed as Any?, and only its success flag and message are used.
        userProvider.getUserObservable().compose(RxSchedulers.rxSingleSchedulerHelper<BaseInfo<Any?>>())
                .subscribe(object : SingleObserver<BaseInfo<Any?>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(t: BaseInfo<Any?>) {
                        mvpView?.apply {
                            hideLoading()
                            // notifyFrom and fromOpenPushView are not used in the request. They go
                            // back to the view alongside the success flag, so it can tell which
                            // control started the call.
                            setNotifyState(notifyFrom, t.isSuccessful, fromOpenPushView)
                            if (!t.isSuccessful) {
                                showError(t.message)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        mvpView?.apply {
                            hideLoading()
                            showError(ThrowableMessages.getMessage(e))
                        }
                    }
                })
    }

}
