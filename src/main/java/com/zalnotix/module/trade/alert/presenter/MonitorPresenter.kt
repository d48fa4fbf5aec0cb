/*
 * Loads, creates, re-rates and deletes watching reminders for one symbol and reports each result
 * to the attached view. Every method that sends a request shows loading, sends through
 * TradeRequests or AlertApi, and hides loading in both the success and the error callback. The
 * create, update and delete calls attach a doOnSuccess side task. That task receives the response
 * before the observer does, so it runs even when the server reports failure. Empty input is
 * handled locally without any request. The view gets the state it would get after a failed call.
 */
package com.zalnotix.module.trade.alert.presenter

import alert.ChangeAlertPresenter
import androidx.camera.core.PositiveCallbackDispatcher
import app.alert.api.AlertApi
import app.picker.MonitorInfoListener
import app.picker.MonitorRateUpdateTask
import app.picker.TradeRequests
import order.OrderDirection
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.trade.alert.model.MonitorInfo
import network.ServiceFactory
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class MonitorPresenter : ChangeAlertPresenter() {

    override fun loadAlertsState(symbol: String) {
        mvpView?.showLoading()
        // No scheduler transformer is applied here, unlike the other methods. Each emitted list
        // hides loading and goes to showMonitors, or to showError if the response failed.
        TradeRequests.getMonitorsBySymbol(symbol)
                .subscribe(object : Observer<BaseInfo<List<MonitorInfo>>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: BaseInfo<List<MonitorInfo>>) {
                        mvpView?.apply {
                            hideLoading()
                            if (t.isSuccessful) {
                                showMonitors(t.value)
                            } else {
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

                    override fun onComplete() {}
                })
    }

    override fun openChangeAlert(symbol: String, isQuick: Boolean, isKeepAlert: Boolean, alertType: OrderDirection) {
        // With no symbol, an empty BaseInfo marked unsuccessful goes to showChangeAlerts, so the
        // view resets the switch without a request or a loading state.
        if (symbol.isEmpty()) {
            val info = BaseInfo<MonitorInfo>()
            info.isSuccessful = false
            mvpView?.apply {
                showChangeAlerts(isQuick, alertType == OrderDirection.BUY, info)
            }
            return
        }
        mvpView?.showLoading()
        // The two flags select the request strings. For example, isKeepAlert true with isQuick
        // false sends rate "KEEP" and type "NEW_HIGH_LOW_ALERT".
        val requestRate = if (isKeepAlert) MONITOR_KEEP else MONITOR_DAILY
        val requestType = if (isQuick) RAPID_UPWARD_DOWNWARD else NEW_HIGH_LOW_ALERT
        val info = ServiceFactory.INSTANCE.create(AlertApi::class.java).addWatchingReminder(symbol, alertType, requestRate, requestType)
        // MonitorInfoListener gets the response before onSuccess below, with the symbol and a
        // fixed 0.
        UiUtils.subscribeIoObserveMain(info.doOnSuccess(MonitorInfoListener(symbol, 0)))

                .subscribe(object : SingleObserver<BaseInfo<MonitorInfo>> {

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(t: BaseInfo<MonitorInfo>) {
                        mvpView?.apply {
                            hideLoading()
                            showChangeAlerts(isQuick, alertType == OrderDirection.BUY, t)
                            // showChangeAlerts always runs first with the whole response, so the
                            // view can roll the switch back itself. The message is shown only on
                            // failure.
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

    override fun updateChangeAlert(symbol: String, ids: Array<String?>, isKeepAlert: Boolean, isBuy: Boolean) {
        // Null and empty ids are dropped. For example, ["a", null, "", "b"] leaves [a, b].
        val list = ArrayList<String>()
        for (id in ids) {
            if (id != null && id.isNotEmpty()) {
                list.add(id)
            }
        }
        // If no usable id remains, the view is told the alert is off for this keep/daily and
        // buy/sell slot, and nothing is sent.
        if (list.isEmpty()) {
            mvpView?.apply {
                setAlertEnabled(isKeepAlert, isBuy, false)
            }
            return
        }
        mvpView?.showLoading()
        // This builds a comma-separated list that adds a comma only once text exists, so [a, b]
        // becomes "a,b" with no leading or trailing comma.
        val ids = StringBuilder()
        for (id in list) {
            if (id != null && id.isNotEmpty()) {
                if (ids.toString().isNotEmpty()) {
                    ids.append(",")
                }
                ids.append(id)
            }
        }
        val requestRate = if (isKeepAlert) MONITOR_KEEP else MONITOR_DAILY
        val params = HashMap<String, String>()
        params["ids"] = ids.toString()
        // The "rate" parameter uses the same KEEP/DAILY choice as openChangeAlert.
        params["rate"] = requestRate

        val info = UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(AlertApi::class.java)
                .updateWatchingReminder(params))
                .doOnSuccess(MonitorRateUpdateTask(symbol, requestRate, list))
        info.subscribe(object : SingleObserver<BaseInfo<String>> {

            override fun onSubscribe(d: Disposable) {

            }

            override fun onSuccess(t: BaseInfo<String>) {
                mvpView?.apply {
                    hideLoading()
                    // The enabled state passed to the view is the server's success flag, so a
                    // failed update shows as disabled.
                    setAlertEnabled(isKeepAlert, isBuy, t.isSuccessful)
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

    override
    fun closeChangeAlert(symbol: String, id: String?, isQuick: Boolean, isBuy: Boolean) {
        // A null or empty id means there is nothing to delete. The view turns quick mode off for
        // the slot without a request.
        if (id.isNullOrEmpty()) {

            mvpView?.run {
                setQuickMode(isQuick, isBuy, false)
            }
            return
        }
        mvpView?.showLoading()
        val info = UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(AlertApi::class.java)
                .deleteWatchingReminder(id))
                .doOnSuccess(PositiveCallbackDispatcher(symbol, id))
        info.subscribe(object : SingleObserver<BaseInfo<String>> {

            override fun onSubscribe(d: Disposable) {

            }

            override fun onSuccess(t: BaseInfo<String>) {
                mvpView?.apply {
                    hideLoading()
                    // As with the update, the server's success flag becomes the quick-mode state
                    // handed to the view.
                    setQuickMode(isQuick, isBuy, t.isSuccessful)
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
/**
 * These are the request strings for the rate and type parameters of the watching-reminder calls.
 */
const val MONITOR_DAILY="DAILY"
const val MONITOR_KEEP="KEEP"
const val NEW_HIGH_LOW_ALERT="NEW_HIGH_LOW_ALERT"
const val RAPID_UPWARD_DOWNWARD="RAPID_UPWARD_DOWNWARD"
