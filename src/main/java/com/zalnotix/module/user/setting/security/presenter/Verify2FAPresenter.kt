/*
 * Drives the verification steps of two-factor flows: sending a one-time code by SMS, email or
 * WhatsApp, then submitting the code the user typed. Overloads without token2FA build requests
 * marked CLOSE_2FA, and the type-based verify call identifies the user from UserManager's stored
 * profile; overloads taking token2FA use VERIFY_2FA and send that token instead. The send methods
 * funnel into sendCode or sendWhatsAppCode and both verify methods into verifyCode, all following
 * the same show-loading, hide-loading, then report pattern. An unsupported type or a missing token
 * returns before any loading indicator or request, so the view gets no callback at all.
 */
package com.zalnotix.module.user.setting.security.presenter

import com.google.android.gms.internal.fido.UserManager
import com.google.gson.JsonObject
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.model.transformRobotCode
import com.zalnotix.module.user.setting.security.model.VerifyCodeInfo
import analytics.EventTracker
import mvp.RxSchedulers
import network.ServiceFactory
import api.AccountApi
import io.reactivex.SingleObserver
import api.UserInfoApi
import io.reactivex.disposables.Disposable
import contract.BaseVerify2FAPresenter
import security.SecurityApi
import util.CommonUtil

class Verify2FAPresenter : BaseVerify2FAPresenter() {

    /**
     * Handles a send result in three ways: success calls onSendCodeSuccess; a failure whose
     * errCode CommonUtil.isRetryableError accepts asks the view for a robot check with the
     * converted code; any other failure shows the server message.
     */
    private fun sendCode(params: HashMap<String, String?>) {
        mvpView?.showLoading()
        AccountApi.sendVerifyCode(params)
                .subscribe(object : SingleObserver<BaseInfo<JsonObject>> {
                    override fun onError(e: Throwable) {
                        mvpView?.hideLoading()
                        mvpView?.showSendCodeError(ThrowableMessages.getMessage(e))
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(t: BaseInfo<JsonObject>) {
                        mvpView?.hideLoading()
                        if (t.isSuccessful) {
                            mvpView?.onSendCodeSuccess()
                        } else {
                            if (CommonUtil.isRetryableError(t.errCode)) {
                                mvpView?.showRobotVerify(t.errCode.transformRobotCode())
                            } else {
                                mvpView?.showSendCodeError(t.message)
                            }
                        }
                    }
                })
    }

    /**
     * Same result handling as sendCode, but the request goes to UserInfoApi.sendWhatsApp and its
     * threading is set by UiUtils.subscribeIoObserveMain.
     */
    private fun sendWhatsAppCode(params: HashMap<String, String?>) {
        mvpView?.showLoading()
        UiUtils.subscribeIoObserveMain(
                ServiceFactory.INSTANCE.create(UserInfoApi::class.java)
                        .sendWhatsApp(params)
        ).subscribe(object : SingleObserver<BaseInfo<JsonObject>> {
            override fun onError(e: Throwable) {
                mvpView?.hideLoading()
                mvpView?.showSendCodeError(ThrowableMessages.getMessage(e))
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(t: BaseInfo<JsonObject>) {
                mvpView?.hideLoading()
                if (t.isSuccessful) {
                    mvpView?.onSendCodeSuccess()
                } else {
                    if (CommonUtil.isRetryableError(t.errCode)) {
                        mvpView?.showRobotVerify(t.errCode.transformRobotCode())
                    } else {
                        mvpView?.showSendCodeError(t.message)
                    }
                }
            }
        })
    }

    /**
     * Type 1 selects SMS and type 2 selects EMAIL; any other type returns at the check below even
     * though the reCAPTCHA fields were already put in the map.
     */
    override fun sendVerificationCode(type: Int, reCAPTCHAToken: String?, recaptchaPlatform: String?, callingCode: String?) {
        val params = HashMap<String, String?>()
        params["purpose"] = "CLOSE_2FA"
        val result = when (type) {
            1 -> {
                params["method"] = "SMS"
            }
            2 -> {
                params["method"] = "EMAIL"
            }
            else -> {
                null
            }
        }

        params["reCAPTCHAToken"] = reCAPTCHAToken
        params["reCAPTCHAPlatform"] = recaptchaPlatform

        result ?: return

        sendCode(params)
    }

    /**
     * No method key is set here; WhatsApp is chosen by calling its own endpoint rather than by a
     * parameter.
     */
    override fun sendVerifyCodeWhatsApp(reCAPTCHAToken: String?, recaptchaPlatform: String?, callingCode: String?) {
        val params = HashMap<String, String?>()
        params["purpose"] = "CLOSE_2FA"
        params["reCAPTCHAToken"] = reCAPTCHAToken
        params["reCAPTCHAPlatform"] = recaptchaPlatform
        sendWhatsAppCode(params)
    }

    /**
     * For type 1 the code is sent with the stored calling code and mobile number, for type 2 with
     * the stored email; the request key is "type" here, not "purpose" as in the send calls.
     */
    override fun verifyVerificationCode(type: Int, code: String?) {
        val params = HashMap<String, String?>()
        params["type"] = "CLOSE_2FA"
        val result = when (type) {
            1 -> {
                params["countryCallingCode"] = UserManager.getInstance().getUserInfo().countryCallingCode
                params["mobileNumber"] = UserManager.getInstance().getUserInfo().mobileNumber
                params["code"] = code
            }
            2 -> {
                params["email"] = UserManager.getInstance().getEmail()
                params["code"] = code
            }
            else -> {
                null
            }
        }

        result ?: return

        verifyCode(params)
    }

    /**
     * Network errors and rejected responses both end in onVerifyError with no arguments.
     */
    private fun verifyCode(params: Map<String, String?>) {
        mvpView?.showLoading()

        ServiceFactory.INSTANCE.create(SecurityApi::class.java)
                .submitVerification(params)
                .compose(RxSchedulers.rxSingleSchedulerHelper())
                .subscribe(object : SingleObserver<BaseInfo<VerifyCodeInfo>> {
                    override fun onError(e: Throwable) {
                        mvpView?.hideLoading()
                        mvpView?.let {
                            ThrowableMessages.getMessage(e)
                            it.onVerifyError()
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(t: BaseInfo<VerifyCodeInfo>) {
                        mvpView?.hideLoading()
                        val data = t.value
                        // Rejections are tracked with the label passFail and the server errCode as
                        // text, successes with pass in both fields, in each case before the view
                        // is told.
                        if (!t.isSuccessful || data == null) {
                            EventTracker.trackActionEvent(48, "2FA", "submit", "passFail", t.errCode.toString(), null, null)
                            mvpView?.let {
                                t.message
                                it.onVerifyError()
                            }
                        } else {
                            EventTracker.trackActionEvent(48, "2FA", "submit", "pass", "pass", null, null)
                            // Only a successful response with a non-null VerifyCodeInfo yields the
                            // ticket passed to onVerifySuccess.
                            mvpView?.onVerifySuccess(data.ticket)
                        }
                    }
                })
    }

    /**
     * Unlike the CLOSE_2FA overload, this one checks the type first and then requires a non-empty
     * token2FA, so type 2 with token2FA "" returns without a request.
     */
    override fun sendVerificationCode(type: Int, token2FA: String?, reCAPTCHAToken: String?, recaptchaPlatform: String?, callingCode: String?) {
        val params = HashMap<String, String?>()
        params["purpose"] = "VERIFY_2FA"
        val result = when (type) {
            1 -> {
                params["method"] = "SMS"
            }
            2 -> {
                params["method"] = "EMAIL"
            }
            else -> {
                null
            }
        }

        result ?: return
        if (token2FA == null || token2FA.isEmpty()) {
            return
        }

        params["token2Fa"] = token2FA
        params["reCAPTCHAToken"] = reCAPTCHAToken
        params["reCAPTCHAPlatform"] = recaptchaPlatform

        sendCode(params)
    }

    override fun sendVerifyCodeWhatsApp(token2FA: String?, reCAPTCHAToken: String?, recaptchaPlatform: String?, callingCode: String?) {
        val params = HashMap<String, String?>()
        params["purpose"] = "VERIFY_2FA"
        if (token2FA == null || token2FA.isEmpty()) {
            return
        }
        params["token2Fa"] = token2FA
        params["reCAPTCHAToken"] = reCAPTCHAToken
        params["reCAPTCHAPlatform"] = recaptchaPlatform
        sendWhatsAppCode(params)
    }

    /**
     * A null or empty token2FA returns silently, while the code is put in the map even when it is
     * null.
     */
    override fun verifyVerificationCode(code: String?, token2FA: String?) {
        val params = HashMap<String, String?>()
        params["type"] = "VERIFY_2FA"
        if (token2FA == null || token2FA.isEmpty()) {
            return
        }
        params["code"] = code
        params["token2Fa"] = token2FA
        verifyCode(params)
    }
}
