/*
 * Asks the server to reset the demo balance and reports the result to the attached view. A spinner
 * is shown first. On success the view is only told the reset happened and must hide the spinner
 * itself. An unsuccessful response or a failed call hides the spinner and shows an error message.
 */
package com.zalnotix.module.user.mine.presenter

import mvp.RxSchedulers
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import api.ApiService
import df.BasePresenter
import df.DemoFundsView
import network.ServiceFactory
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class DemoFundsPresenter : BasePresenter() {

    /**
     * Loading and error calls go through the DemoFundsView cast and are skipped for a view of
     * another type. The success callback is made on mvpView directly.
     */
    override fun resetDemoBalance() {
        (mvpView as? DemoFundsView?)?.showLoading()
        ServiceFactory.INSTANCE.create(ApiService::class.java)
                .resetDemoBalance().compose(RxSchedulers.rxSingleSchedulerHelper()).subscribe(
                object : SingleObserver<BaseInfo<String>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(result: BaseInfo<String>) {
                        if (result.isSuccessful) {
                            mvpView?.onResetDemoBalanceSuccess()
                        } else {
                            (mvpView as? DemoFundsView?)?.hideLoading()
                            (mvpView as? DemoFundsView?)?.showError(result.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        (mvpView as? DemoFundsView?)?.hideLoading()
                        (mvpView as? DemoFundsView?)?.showError(ThrowableMessages.getMessage(e))
                    }
                })
    }
}
