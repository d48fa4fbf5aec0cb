/*
 * Reads and changes the account's two-factor settings through SecurityApi and reports each outcome
 * to the attached view. Each call shows the loading state, sends one request on the schedulers
 * from RxSchedulers, and hides loading in both the success and error callbacks before anything
 * else is shown. A response counts as failed when it is not successful or carries no value, so the
 * view only ever receives a non-null Security2FAStatus. Every view call goes through mvpView?, so
 * results that arrive after the view is gone reach no one.
 */
package com.zalnotix.module.user.setting.security.presenter

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.user.setting.security.model.Security2FAStatus
import mvp.RxSchedulers
import network.ServiceFactory
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import contract.BaseSecurity2FAPresenter
import security.SecurityApi

class Security2FAPresenter : BaseSecurity2FAPresenter() {

    /**
     * Load failures go to showError, while set2FAStatus reports through its own pair of view
     * callbacks, showSetStatusError and showSetStatusSuccess.
     */
    override fun get2FAStatus() {
        mvpView?.showLoading()

        ServiceFactory.INSTANCE.create(SecurityApi::class.java)
                .get2faStatus()
                .compose(RxSchedulers.rxSingleSchedulerHelper())
                .subscribe(object : SingleObserver<BaseInfo<Security2FAStatus>> {
                    override fun onError(e: Throwable) {
                        mvpView?.hideLoading()
                        mvpView?.showError(ThrowableMessages.getMessage(e))
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(t: BaseInfo<Security2FAStatus>) {
                        mvpView?.hideLoading()
                        val data = t.value
                        if (!t.isSuccessful || data == null) {
                            mvpView?.showError(t.message)
                        } else {
                            mvpView?.showStatus(data)
                        }
                    }
                })
    }

    /**
     * Type 1 toggles mobile 2FA and type 2 toggles email 2FA; for example set2FAStatus(2, false,
     * "t") sends enableEmail2Fa=false together with ticket=t.
     */
    override fun set2FAStatus(type: Int, isEnable: Boolean, ticket: String?) {
        val params = HashMap<String, Any?>()
        // Stays null for unsupported types, which aborts the request below
        val result = when (type) {
            1 -> {
                params["enableMobile2Fa"] = isEnable
            }
            2 -> {
                params["enableEmail2Fa"] = isEnable
            }
            else -> {
                null
            }
        }

        // The ticket is only sent when disabling; with isEnable true, or with a null or empty
        // ticket, the key is left out.
        if (!isEnable && ticket != null && ticket.isNotEmpty()) {
            params["ticket"] = ticket
        }

        result ?: return

        mvpView?.showLoading()

        ServiceFactory.INSTANCE.create(SecurityApi::class.java)
                .set2faStatus(params)
                .compose(RxSchedulers.rxSingleSchedulerHelper())
                .subscribe(object : SingleObserver<BaseInfo<Security2FAStatus>> {
                    override fun onError(e: Throwable) {
                        mvpView?.hideLoading()
                        mvpView?.showSetStatusError(ThrowableMessages.getMessage(e))
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(t: BaseInfo<Security2FAStatus>) {
                        mvpView?.hideLoading()
                        val data = t.value
                        if (!t.isSuccessful || data == null) {
                            mvpView?.showSetStatusError(t.message)
                        } else {
                            // The requested type is passed back with the new status, not read from
                            // the response.
                            mvpView?.showSetStatusSuccess(type, data)
                        }
                    }
                })
    }
}
