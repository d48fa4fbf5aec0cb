/*
 * Creates a price alert for a symbol through TradeRequests and passes the result to the attached
 * view. Loading is shown first and hidden in both the success and the error callback.
 */
package com.zalnotix.module.trade.alert.presenter

import alert.AlertPresenter2
import app.picker.TradeRequests
import app.alertparams.AlertCondition
import order.OrderDirection
import mvp.RxSchedulers
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.trade.alert.model.AlertInfo
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class AlertPresenter : AlertPresenter2() {
    override fun createAlert(isOnlyOnce: Boolean, symbol: String, type: OrderDirection, trigger: AlertCondition, value: Double) {
        mvpView?.showLoading()
        // The request starts once subscribe runs, with the shared single-scheduler transformer
        // applied before it; the Disposable is not stored.
        TradeRequests.createPriceAlert(isOnlyOnce, symbol, type, trigger, value)
                .compose(RxSchedulers.rxSingleSchedulerHelper<BaseInfo<AlertInfo>>())
                .subscribe(object : SingleObserver<BaseInfo<AlertInfo>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(listBaseInfo: BaseInfo<AlertInfo>) {
                        mvpView?.apply {
                            hideLoading()
                            val alertInfo = listBaseInfo.value
                            // A response shows as an alert only if it succeeded and carries a
                            // value; a successful response with a null value still goes to
                            // showError with its message.
                            if (listBaseInfo.isSuccessful && alertInfo != null) {
                                showAlert(alertInfo)
                            } else {
                                showError(listBaseInfo.message)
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
 * DAILY holds the same text as MONITOR_DAILY in MonitorPresenter.
 */
const val DAILY="DAILY"
const val ONCE="ONCE"
