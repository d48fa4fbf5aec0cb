/*
 * Checks the current password with SecurityApi.verifyPassword and routes the answer either to the
 * view or to a toast. A successful response calls onPwdVerified without reading its value, error
 * code 10002 calls onOldPwdWrong, and every other failure, network errors included, is shown as a
 * toast.
 */
package com.zalnotix.module.user.setting.security.presenter

import app.util.ToastUtils
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.user.setting.security.model.VerifyCodeInfo
import mvp.RxSchedulers
import network.ServiceFactory
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import contract.BaseVerifyPwdPresenter
import security.SecurityApi

class VerifyPwdPresenter : BaseVerifyPwdPresenter() {

    override fun verifyOldPwd(pwd: String) {
        mvpView?.showLoading()

        ServiceFactory.INSTANCE.create(SecurityApi::class.java)
                .verifyPassword(pwd)
                .compose(RxSchedulers.rxSingleSchedulerHelper())
                .subscribe(object : SingleObserver<BaseInfo<VerifyCodeInfo>> {
                    override fun onError(e: Throwable) {
                        // The toast sits inside apply on mvpView, so no message appears once the
                        // view is detached.
                        mvpView?.apply {
                            hideLoading()
                            ToastUtils.show(ThrowableMessages.getMessage(e))
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(t: BaseInfo<VerifyCodeInfo>) {
                        mvpView?.apply {
                            hideLoading()
                            if (t.isSuccessful) {
                                onPwdVerified()
                            } else {
                                // Only this code gets the view's wrong-password handling; for
                                // example errCode 10001 would just toast t.message.
                                if (t.errCode == 10002) {
                                    onOldPwdWrong()
                                } else {
                                    ToastUtils.show(t.message)
                                }
                            }
                        }
                    }
                })
    }
}
