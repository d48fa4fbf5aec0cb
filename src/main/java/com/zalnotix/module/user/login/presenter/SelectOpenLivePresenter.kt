/*
 * Handles third-party sign-in and sign-up for the open-live screen and reports each outcome to the
 * attached view. thirdRegister builds a parameter map and posts it. A success there, or in
 * thirdLogin or thirdLoginAfterVerify, records the platform and email and then calls
 * loadAccountInfo, which reloads the account and tells the view. thirdLogin stores its parameters
 * in mLoginParamsTemp so that thirdLoginAfterVerify, run after a two-factor prompt, can send them
 * again with the ticket and token. The callbacks check mvpView or use null-safe calls, since the
 * view may be detached by the time a response arrives.
 */
package com.zalnotix.module.user.login.presenter

import observer.BaseObserver
import observer.BaseSingleObserver
import com.google.gson.JsonObject
import com.orhanobut.hawk.Hawk
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ErrorMessageUtils
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.utils.AccountUtils
import com.zalnotix.module.user.login.model.OpenLiveCountryInfo
import com.zalnotix.module.user.login.model.ThirdInfo
import symbol.SymbolRepository
import mvp.Presenter
import network.ApiServiceManager
import config.ConfigManager
import api.ApiService
import mvp.RxSchedulers
import contract.BasePresenter
import contract.LoginMvpView
import thirdlogin.LoginHelper
import thirdlogin.ThirdRegisterMapper
import com.google.android.gms.internal.fido.UserManager
import session.SessionHelper
import disposable.SubscriptionToken
import io.reactivex.observers.DisposableObserver
import schedulers.WorkerSchedulers
import uithread.UiSchedulers

class SelectOpenLivePresenter : BasePresenter() {

    /**
     * Holds the parameters from the latest thirdLogin call and is replaced on each call. It stays
     * null until thirdLogin runs, so thirdLoginAfterVerify does nothing before then.
     */
    private var mLoginParamsTemp: Map<String, Any>? = null

    override fun closeNotification() {
        // onError and onSuccess both hide loading and call onRegisterSuccess, so a failed request
        // still moves the view forward.
        ApiServiceManager.instance.create(ApiService::class.java)
            .closeNotification()
            .compose(Presenter.rxSingleSchedulerHelper())
            .subscribe(object : BaseSingleObserver<BaseInfo<JsonObject>>() {
                override fun onError(e: Throwable) {
                    (mvpView as LoginMvpView?)?.hideLoading()
                    mvpView?.onRegisterSuccess()
                }

                override fun onSubscribe(d: SubscriptionToken) {

                }

                override fun onSuccess(info: BaseInfo<JsonObject>) {
                    (mvpView as LoginMvpView?)?.hideLoading()
                    mvpView?.onRegisterSuccess()
                }

            })
    }

    override fun loadAccountInfo(isRegister: Boolean) {
        // Clears the shared symbol store before the account reload starts, so it is cleared even
        // when the load later fails.
        SymbolRepository.getInstance().store.reset()
        AccountUtils.loadAccountInfo(true, object : CallBack<BaseInfo<Boolean>>() {
            override fun complete(data: BaseInfo<Boolean>) {
                // With no view attached, the result is dropped and nothing else happens.
                if (mvpView != null) {
                    // Actions are re-enabled and onAgreed is called whether or not the
                    // load succeeded.
                    mvpView?.setSubmitEnabled(true)
                    mvpView?.onAgreed()
                    // isRegister comes from the caller: false from the login paths and true from
                    // thirdRegister.
                    if (data.isSuccessful) {
                        SessionHelper.start()
                        UserManager.getInstance().clearCachedUser()
                        mvpView?.onRegisterResult(isRegister)
                    } else {
                        mvpView?.hideLoading()
                        mvpView?.showMessage("Login Failed")
                    }
                }
            }
        })
    }

    /**
     * Sends platform, idToken and the configured base currency. countryInfo is not sent here; it
     * is only passed back to the view for one error code.
     */
    fun thirdLogin(
        idToken: String, platform: String,
        email: String, countryInfo: OpenLiveCountryInfo
    ) {
        if (mvpView != null) {
            mvpView?.showLoading()
        }
        val loginParams = LoginHelper.buildThirdLoginParams(
            platform, idToken,
            ConfigManager.getInstance().config.baseCurrency
        )
        // Saved so thirdLoginAfterVerify can reuse these exact parameters after a two-factor step.
        mLoginParamsTemp = loginParams
        LoginHelper.thirdLogin(loginParams).subscribe(object :
            DisposableObserver<BaseInfo<ThirdInfo>>() {
            override fun onNext(login: BaseInfo<ThirdInfo>) {
                if (mvpView != null) {
                    if (login.isSuccessful) {
                        // On success, the platform and the email (under the Hawk key LOGOUT_EMAIL)
                        // are saved before the account reload. Loading stays visible until
                        // loadAccountInfo finishes.
                        UserManager.saveThirdPartyLoginType(platform)
                        Hawk.put("LOGOUT_EMAIL", email)
                        loadAccountInfo(false)
                    } else {
                        // Every failure path clears loading and re-enables submit before it picks
                        // a reaction by error code.
                        mvpView?.hideLoading()
                        mvpView?.setSubmitEnabled(true)
                        when (login.errCode) {
                            // For this code, the returned data selects the two-factor prompt.
                            // Mobile is checked first, so if both mobile and email are enabled,
                            // showVerify2FA gets type 1. Email alone gives type 2. If neither is
                            // enabled, or there is no data, the server message is shown.
                            10046 -> {
                                val data = login.value
                                if (data == null) {
                                    mvpView?.showMessage(login.message)
                                } else {
                                    when {
                                        data.enableMobile2Fa -> {
                                            mvpView?.showVerify2FA(
                                                1,
                                                data.verAccount,
                                                data.token,
                                                email
                                            )
                                        }
                                        data.enableEmail2Fa -> {
                                            mvpView?.showVerify2FA(
                                                2,
                                                data.verAccount,
                                                data.token,
                                                email
                                            )
                                        }
                                        else -> {
                                            mvpView?.showMessage(login.message)
                                        }
                                    }
                                }
                            }
                            // For this code, no message is shown. The original token, platform,
                            // email and countryInfo are handed back to the view through
                            // onThirdPartyLoginReady.
                            10003 ->
                            {
                                mvpView?.onThirdPartyLoginReady(
                                    idToken, platform,
                                    email, countryInfo
                                )
                            }
                            else -> mvpView?.showMessage(login.message)
                        }
                    }
                }
            }

            // Transport or parsing errors get the same cleanup as a failed response, with the text
            // taken from ErrorMessageUtils.
            override fun onError(e: Throwable) {
                if (mvpView != null) {
                    mvpView?.hideLoading()
                    mvpView?.setSubmitEnabled(true)
                    mvpView?.showMessage(ErrorMessageUtils.getErrorMessage(e))
                }
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Sends the saved login parameters again with the two-factor ticket and token. It silently
     * does nothing if no parameters were saved, the map is empty, or "platform" is missing or is
     * not a String.
     */
    override fun thirdLoginAfterVerify(ticket: String, token2FA: String, email: String) {
        mLoginParamsTemp?.let { ltemp ->
            if (ltemp.isNotEmpty()) {
                val platform = ltemp["platform"]
                platform?.let {
                    // The String check lets platform be passed to saveThirdPartyLoginType on
                    // success.
                    if (platform is String) {
                        (mvpView as LoginMvpView?)?.showLoading()
                        LoginHelper.thirdLoginVerify(ticket, token2FA, ltemp)
                            .compose(Presenter.rxSchedulerHelper())
                            .subscribe(object : BaseObserver<BaseInfo<JsonObject>>() {
                                override fun onError(e: Throwable) {
                                    (mvpView as LoginMvpView?)?.hideLoading()
                                    mvpView?.showMessage(ErrorMessageUtils.getErrorMessage(e))
                                }

                                override fun onSubscribe(d: SubscriptionToken) {

                                }

                                // Loading is hidden before the result is checked. A success then
                                // goes through the same platform, email and account-reload steps
                                // as a direct login.
                                override fun onNext(result: BaseInfo<JsonObject>) {
                                    (mvpView as LoginMvpView?)?.hideLoading()
                                    if (result.isSuccessful) {
                                        UserManager.saveThirdPartyLoginType(platform)
                                        Hawk.put("LOGOUT_EMAIL", email)
                                        loadAccountInfo(false)
                                    } else {
                                        mvpView?.showMessage(result.message)
                                    }
                                }

                                override fun onComplete() {

                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * Submit is disabled for the whole request and is only re-enabled on failure or by
     * loadAccountInfo.
     */
    override fun thirdRegister(
        idToken: String, platform: String,
        email: String, countryInfo: OpenLiveCountryInfo
    ) {
        if (mvpView != null) {
            mvpView?.showLoading()
            mvpView?.setSubmitEnabled(false)
        }
        val registerParams = HashMap<String, Any>()
        registerParams["idToken"] = idToken
        registerParams["platform"] = platform
        registerParams["rememberMe"] = true
        registerParams["source"] = "app_android"
        val code = countryInfo.baseCurrencyCode
        // An empty baseCurrencyCode falls back to the configured base currency. For example, ""
        // becomes the config value, while "EUR" is sent unchanged.
        registerParams["baseCurrencyCode"] = code.ifEmpty { ConfigManager.getInstance().config.baseCurrency }
        // Each country field is added only when it is non-empty. Note that secondNationalityCode
        // is sent under the key nationalityCode.
        if (countryInfo.nationalityCode.isNotEmpty()) {
            registerParams["countryCode"] = countryInfo.nationalityCode
        }
        if (countryInfo.secondNationalityCode.isNotEmpty()) {
            registerParams["nationalityCode"] = countryInfo.secondNationalityCode
        }
        // An invite code is sent only when its length is 4 to 6. "AB12" is sent, while "AB" or
        // "ABCDEFG" is silently dropped.
        if (countryInfo.inviteCode.isNotEmpty() && countryInfo.inviteCode.length in 4..6) {
            registerParams["inviteCode"] = countryInfo.inviteCode
        }
        // The request runs on the io scheduler. Its response passes through ThirdRegisterMapper
        // with the platform and the same parameter map, and the final result is delivered on the
        // main thread.
        ApiServiceManager.instance.create(ApiService::class.java)
            .thirdRegister(registerParams)
            .subscribeOn(WorkerSchedulers.io)
            .flatMap(
                ThirdRegisterMapper(
                    platform, registerParams
                )
            )
            .observeOn(UiSchedulers.main())
            .subscribe(object : BaseObserver<BaseInfo<Boolean>>() {
                override fun onNext(result: BaseInfo<Boolean>) {
                    if (mvpView != null) {
                        if (result.isSuccessful) {
                            UserManager.saveThirdPartyLoginType(platform)
                            Hawk.put("LOGOUT_EMAIL", email)
                            // Counts registrations in Hawk starting from a default of 0, so the
                            // first successful registration stores 1.
                            Hawk.put(
                                "register_count",
                                Hawk.get<Int>("register_count", 0) + 1
                            )
                            // Passes true so onRegisterResult can tell a new registration apart
                            // from a login.
                            loadAccountInfo(true)
                        } else {
                            if (result.errCode == 10004) {
                                // fall back to logging in with the same third-party account
                                thirdLogin(
                                    idToken, platform,
                                    email, countryInfo
                                )
                            } else {
                                // Any other failure code ends the flow here and shows the server
                                // message.
                                mvpView?.hideLoading()
                                mvpView?.setSubmitEnabled(true)
                                mvpView?.showMessage(result.message)
                            }
                        }
                    }
                }

                // Errors from the request or from ThirdRegisterMapper both arrive here and reset
                // the loading and submit state.
                override fun onError(e: Throwable) {
                    if (mvpView != null) {
                        mvpView?.hideLoading()
                        mvpView?.setSubmitEnabled(true)
                        mvpView?.showMessage(ErrorMessageUtils.getErrorMessage(e))
                    }
                }

                override fun onSubscribe(d: SubscriptionToken) {

                }

                override fun onComplete() {

                }
            })
    }
}
