/*
 * Runs the registration screen. It builds request maps to send and check email, SMS and WhatsApp
 * codes and to submit email or phone registration, then turns each network result into calls on
 * mvpView. A successful registration first stores the RegisterType ordinal and the email or phone
 * in KeyValueStore and refreshes trade data. loadCoreData then runs SessionLoader.login, and
 * dealLoginSuccess updates account info and tells the view. An email registration that fails with
 * code 10004 switches to the private login method, which ends in loadCoreData4Login. Callbacks
 * check mvpView first, so a result that arrives after the view is gone changes no UI.
 */
package com.zalnotix.module.user.login.presenter

import api.AccountApi
import analytics.EventTracker
import android.text.TextUtils
import app.login.request.LoginApi
import com.google.gson.JsonObject
import com.ixrerex.core.util.isNotNullOrEmpty
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.constants.RegisterType
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.model.transformRobotCode
import com.zalnotix.module.user.login.model.LoginResultInfo
import com.zalnotix.module.user.setting.security.model.VerifyCodeInfo
import app.channel.CountryConfigManager
import app.trade.login.RegisterBasePresenter
import io.reactivex.disposables.Disposable
import util.CommonUtil
import io.reactivex.observers.DisposableObserver
import mvp.RxSchedulers
import network.ServiceFactory
import io.reactivex.SingleObserver
import repository.AccountRepository
import locator.ServiceLocator2
import app.action.SessionLoader
import api.UserInfoApi
import app.util.KeyValueStore
import app.util.NetworkUtils
import verification.VerificationApi
import java.util.HashMap
import java.util.Locale

/**
 * No request keeps its Disposable. The onSubscribe bodies are empty and the DisposableObserver
 * instances are not stored, so a request in flight runs to its end and leans on the mvpView checks
 * inside each callback.
 */
class RegisterPresenter : RegisterBasePresenter() {
    /**
     * Checks an email code with type REGISTER through the private checkSmsCode(params). That
     * method hides loading and then either hands the view a ticket or shows an error.
     */
    override fun checkEmailCode(email: String?, smsCode: String?) {
        mvpView?.showLoading()
        val params = HashMap<String, String?>()
        params["email"] = email
        params["code"] = smsCode
        params["type"] = "REGISTER"
        checkSmsCode(params)
    }


    /**
     * Fetches user info only as a round trip. Success and failure both hide loading and call
     * onNotificationClosed, and the response body is never read.
     */
    override fun closeNotification() {
        ServiceFactory.INSTANCE.create(UserInfoApi::class.java).fetchInfo()
            .compose(RxSchedulers.rxSingleSchedulerHelper())
            .subscribe(object : SingleObserver<BaseInfo<JsonObject>> {
                override fun onError(throwable: Throwable) {
                    mvpView?.hideLoading()
                    mvpView?.onNotificationClosed()
                }

                override fun onSubscribe(disposable: Disposable) {}

                override fun onSuccess(json: BaseInfo<JsonObject>) {
                    mvpView?.hideLoading()
                    mvpView?.onNotificationClosed()
                }
            })
    }

    /**
     * The false flag makes getVerifyCode label its analytics as emailSignPage. On code 20002 it
     * also makes getVerifyCode cache REGISTER_EMAIL_CODE and the email read back from this map
     * under the key "email".
     */
    override fun getEmailVerifyCode(email: String?, recaptcha: String?, reCAPTCHAPlatform: String) {
        mvpView?.showLoading()
        val params = HashMap<String, String?>()
        params["email"] = email
        params["method"] = "EMAIL"
        params["purpose"] = "REGISTER"

        // The token is put as given, even when null or empty. register, by contrast, adds it only
        // inside the isNotNullOrEmpty block.
        params["reCAPTCHAToken"] = recaptcha
        params["reCAPTCHAPlatform"] = reCAPTCHAPlatform
        getVerifyCode(false, params)
    }

    /**
     * Phone version of getEmailVerifyCode. The true flag selects phoneSignPage analytics and the
     * phone cache branch in getVerifyCode, which reads countryCallingCode and phoneNumber back
     * from this map, so those key names must stay in step.
     */
    override fun getSmsVerifyCode(
        callingCode: String?,
        phoneNumber: String?,
        recaptcha: String?,
        reCAPTCHAPlatform: String
    ) {
        mvpView?.showLoading()
        val params = HashMap<String, String?>()
        params["countryCallingCode"] = callingCode
        params["phoneNumber"] = phoneNumber
        params["method"] = "SMS"
        params["purpose"] = "REGISTER"
        params["reCAPTCHAToken"] = recaptcha
        params["reCAPTCHAPlatform"] = reCAPTCHAPlatform
        getVerifyCode(true, params)
    }

    /**
     * Goes through LoginApi.sendSmsCode instead of getVerifyCode, so no analytics event is sent
     * and the result handling is a separate copy. Here hideLoading runs at the end of onSuccess,
     * after the error branches, rather than first.
     */
    override fun getWhatsVerifyCode(
        callingCode: String?,
        phoneNumber: String?,
        recaptcha: String?,
        reCAPTCHAPlatform: String
    ) {
        mvpView?.showLoading()
        LoginApi.sendSmsCode(
            callingCode,
            phoneNumber,
            recaptcha,
            "REGISTER",
            reCAPTCHAPlatform
        )
            .subscribe(object : SingleObserver<BaseInfo<JsonObject>> {
                // Transport failure resets the code button so the user can ask for a new code.
                override fun onError(throwable: Throwable) {
                    mvpView?.hideLoading()
                    mvpView?.resetCodeButton()
                    mvpView?.showErrorMessage(ThrowableMessages.getMessage(throwable))
                }

                override fun onSubscribe(disposable: Disposable) {}

                override fun onSuccess(resultInfo: BaseInfo<JsonObject>) {
                    // When the view is gone, everything is skipped, including the cache writes
                    // below and hideLoading.
                    if (null != mvpView) {
                        if (resultInfo.isSuccessful) {
                            mvpView?.onCodeSent()
                        } else {
                            val code = resultInfo.errCode
                            // A retryable code is mapped with transformRobotCode and shown as a
                            // robot check, and the code button is left as it is. Every other
                            // failure resets the button.
                            if (CommonUtil.isRetryableError(code)) {
                                mvpView?.showRobotCheck(code.transformRobotCode())
                            } else {
                                mvpView?.resetCodeButton()
                                // Code 20002 stores REGISTER_PHONE_CODE and then the phone as
                                // "callingCode-phoneNumber", for example "1-5550100". A null part
                                // is written as the text null. showVerificationRequired gets false
                                // here, as on the SMS path.
                                if (code == 20002) {
                                    // code 20002：登录方式与 countrycode/phone 存到本地
                                    saveLoginMethodCache(RegisterType.REGISTER_PHONE_CODE)
                                    KeyValueStore.putString(
                                        "LOGOUT_PHONE",
                                        "$callingCode-$phoneNumber"
                                    )
                                    mvpView?.showVerificationRequired(false)
                                } else {
                                    // Any other code is turned into text by
                                    // UiUtils.getErrorMessage with the email flag false.
                                    mvpView?.showErrorMessage(
                                        UiUtils.getErrorMessage(
                                            code,
                                            resultInfo.message.orEmpty(),
                                            false
                                        )
                                    )
                                }
                            }
                        }
                        mvpView?.hideLoading()
                    }
                }
            })
    }


    /**
     * Runs after a successful registration. SessionLoader.login success leads to
     * dealLoginSuccess(false) and then onRegisterSuccess. Failure hides loading, shows the fixed
     * text "Login Failed" and resets the form.
     */
    override fun loadCoreData() {
        SessionLoader.login(true, object : CallBack<BaseInfo<Boolean>>() {
            override fun complete(response: BaseInfo<Boolean>) {
                if (mvpView == null) {
                    return
                }

                if (response.isSuccessful) {
                    dealLoginSuccess(false)
                } else {
                    mvpView?.hideLoading()
                    mvpView?.showErrorMessage("Login Failed")
                    mvpView?.resetForm()
                }
            }

        })
    }


    /**
     * Same as loadCoreData except it passes true, so the view gets onLoginSuccess. It is reached
     * only from login after the fallback sign-in succeeds.
     */
    override fun loadCoreData4Login() {
        SessionLoader.login(true, object : CallBack<BaseInfo<Boolean>>() {
            override fun complete(response: BaseInfo<Boolean>) {
                if (mvpView == null) {
                    return
                }

                if (response.isSuccessful) {
                    dealLoginSuccess(true)
                } else {
                    mvpView?.hideLoading()
                    mvpView?.showErrorMessage("Login Failed")
                    mvpView?.resetForm()
                }
            }
        })
    }


    /**
     * Submits an email registration. loginType is worked out before the request from whether a
     * ticket was added: REGISTER_EMAIL_CODE with a ticket, REGISTER_EMAIL without one. The success
     * path and the 10004 fallback both use that same value.
     */
    override fun register(
        email: String?,
        password: String?,
        ticket: String?,
        recaptcha: String?,
        reCAPTCHAPlatform: String
    ) {
        mvpView?.showLoading()
        val params =
            hashMapOf<String, Any?>(
                "email" to email,
                "password" to password
            )
        if (!TextUtils.isEmpty(ticket)) {
            // The !! cannot throw here, because TextUtils.isEmpty returns true for null and so
            // guards this line.
            params["ticket"] = ticket!!
        }
        params["rememberMe"] = true
        // Token and platform are set in the same block, so reCAPTCHAPlatform is sent exactly when
        // the token is.
        recaptcha.isNotNullOrEmpty {
            params["reCAPTCHAToken"] = it
            params["reCAPTCHAPlatform"] = reCAPTCHAPlatform
        }
        // 增加基础货币
        val baseCurrencyCode = CountryConfigManager.getInstance().currencyCode
        params.put("baseCurrencyCode", baseCurrencyCode)
        // 注册地区code信息
        com.google.android.gms.internal.fido.UserManager.getInstance()
        // The country is the default locale's region, for example "US" for en_US. It is read only
        // when the network check passes, and when it is null or empty registerCountryCode is left
        // out.
        val country = if (NetworkUtils.isNetworkAvailable()) Locale.getDefault().country else null
        if (!TextUtils.isEmpty(country)) {
            params.put("registerCountryCode", country)
        }
        val loginType =
            if (params.containsKey("ticket")) RegisterType.REGISTER_EMAIL_CODE else RegisterType.REGISTER_EMAIL
        // The false here sits in the same argument slot that registerPhoneByTicket fills with
        // isWhatsApp.
        LoginApi.submitLogin(params, false).subscribe(object : DisposableObserver<BaseInfo<Boolean>>() {
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                if (null != mvpView) {
                    mvpView?.hideLoading()
                    mvpView?.showErrorMessage(ThrowableMessages.getMessage(e))
                    mvpView?.resetForm()
                }
            }

            override fun onNext(t: BaseInfo<Boolean>) {
                if (null != mvpView) {
                    if (!t.isSuccessful) {
                        mvpView?.hideLoading()
                        val code = t.errCode
                        // A retryable code shows the robot check failure and returns without
                        // resetting the form.
                        if (CommonUtil.isRetryableError(code)) {
                            mvpView?.showRobotCheckFailed(code.transformRobotCode())
                            return
                        }
                        // Code 10004 shows no error here. Instead it calls login with the same
                        // credentials and passes along the formatted message, which login shows if
                        // that sign-in fails with any code other than 10007.
                        if (code != 10004) {
                            mvpView?.showErrorMessage(UiUtils.getErrorMessage(code, t.message.orEmpty(), true))
                            mvpView?.resetForm()
                        } else {
                            login(
                                email,
                                password,
                                UiUtils.getErrorMessage(code, t.message.orEmpty(), true),
                                loginType
                            )
                        }
                        return
                    }
                    // Order on success: cache the method and email, refresh trade data, then
                    // loadCoreData. onRegisterSuccess comes only once SessionLoader.login
                    // succeeds, so a session failure at that point still ends in "Login Failed".
                    saveLoginMethodCache(loginType)
                    KeyValueStore.putString("LOGOUT_EMAIL", email)
                    ServiceLocator2.getInstance().tradeProvider.refreshTradeData()
                    loadCoreData()
                }
            }
        })
    }

    /**
     * Submits a phone registration. ticket is put even when null, unlike register. password is
     * optional: without it the saved method is REGISTER_PHONE_CODE, and with it REGISTER_PHONE.
     */
    override fun registerPhoneByTicket(
        callingCode: String?,
        mobileNumber: String?,
        ticket: String?,
        password: String?,
        recaptcha: String?,
        isWhatsApp: Boolean,
        reCAPTCHAPlatform: String,
        registerCountryCode: String?
    ) {
        mvpView?.showLoading()
        val params =
            hashMapOf<String, Any?>(
                "countryCallingCode" to callingCode,
                "mobileNumber" to mobileNumber
            )
        params["ticket"] = ticket
        if (!TextUtils.isEmpty(password)) {
            params["password"] = password!!
        }

        params["rememberMe"] = true
        recaptcha.isNotNullOrEmpty {
            params["reCAPTCHAToken"] = it
            params["reCAPTCHAPlatform"] = reCAPTCHAPlatform
        }
        // 增加基础货币
        val baseCurrencyCode = CountryConfigManager.getInstance().currencyCode
        params.put("baseCurrencyCode", baseCurrencyCode)
        // Only null is checked, so an empty registerCountryCode from the caller is still sent.
        // This differs from register, which takes the value from the locale.
        if (registerCountryCode != null) {
            params.put("registerCountryCode", registerCountryCode)
        }

        LoginApi.submitLogin(params, isWhatsApp).subscribe(object : DisposableObserver<BaseInfo<Boolean>>() {
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                if (null != mvpView) {
                    mvpView?.hideLoading()
                    mvpView?.showErrorMessage(ThrowableMessages.getMessage(e))
                    mvpView?.resetForm()
                }
            }

            override fun onNext(t: BaseInfo<Boolean>) {
                if (null != mvpView) {
                    if (!t.isSuccessful) {
                        mvpView?.hideLoading()
                        val errCode = t.errCode
                        if (CommonUtil.isRetryableError(errCode)) {
                            mvpView?.showRobotCheckFailed(errCode.transformRobotCode())
                            return
                        }
                        // Unlike register, no code here falls back to login. Each non-retryable
                        // failure shows a message built with the email flag false and resets the
                        // form.
                        mvpView?.showErrorMessage(UiUtils.getErrorMessage(errCode, t.message.orEmpty(), false))
                        mvpView?.resetForm()
                        return
                    }
                    val registerType =
                        if (TextUtils.isEmpty(password)) RegisterType.REGISTER_PHONE_CODE else RegisterType.REGISTER_PHONE
                    saveLoginMethodCache(registerType)

                    // Uses the same "callingCode-number" format for LOGOUT_PHONE as the 20002
                    // branches, with null parts written as the text null.
                    KeyValueStore.putString(
                        "LOGOUT_PHONE",
                        "$callingCode-$mobileNumber"
                    )

                    ServiceLocator2.getInstance().tradeProvider.refreshTradeData()
                    loadCoreData()
                }
            }
        })
    }

    /**
     * Phone version of checkEmailCode. Both build a map with type REGISTER and hand it to the
     * private overload that takes the map.
     */
    override fun checkSmsCode(callingCode: String?, phone: String?, smsCode: String?) {
        mvpView?.showLoading()
        val params = HashMap<String, String?>()
        params["countryCallingCode"] = callingCode
        params["mobileNumber"] = phone
        params["code"] = smsCode
        params["type"] = "REGISTER"
        checkSmsCode(params)
    }


    /**
     * isLogin only chooses which success callback the view gets. AccountRepository.updateAccountInfo runs
     * in both cases.
     */
    private fun dealLoginSuccess(isLogin: Boolean) {
        AccountRepository.updateAccountInfo()
        if (!isLogin) {
            mvpView?.onRegisterSuccess()
        } else {
            mvpView?.onLoginSuccess()
        }
    }


    /**
     * Shared sender for email and SMS codes. isGetPhoneSms chooses the analytics page name and the
     * cache branch on 20002. Its inverse is the flag passed to showVerificationRequired and
     * getErrorMessage, so that flag is true for email.
     */
    private fun getVerifyCode(isGetPhoneSms: Boolean, params: Map<String, String?>) {
        AccountApi.sendVerifyCode(params).subscribe(
            object : SingleObserver<BaseInfo<JsonObject>> {
                override fun onError(throwable: Throwable) {
                    if (mvpView != null) {
                        // On a transport error the event's fourth argument is "none". The response
                        // branch below fills the same slot with the numeric code as text, for
                        // example "20002".
                        EventTracker.trackActionEvent(
                            48,
                            if (isGetPhoneSms) "phoneSignPage" else "emailSignPage",
                            "verificationCodeFail",
                            "none",
                            "none",
                            null,
                            null
                        )
                        mvpView?.hideLoading()
                        mvpView?.resetCodeButton()
                        mvpView?.showErrorMessage(ThrowableMessages.getMessage(throwable))
                    }
                }

                override fun onSubscribe(disposable: Disposable) {}

                override fun onSuccess(resultInfo: BaseInfo<JsonObject>) {
                    if (mvpView != null) {
                        // Loading is hidden before any branch here, so even the retryable and
                        // 20002 cases end with the spinner gone.
                        mvpView?.hideLoading()
                        if (resultInfo.isSuccessful) {
                            mvpView?.onCodeSent()
                        } else {
                            val code = resultInfo.errCode
                            EventTracker.trackActionEvent(
                                48,
                                if (isGetPhoneSms) "phoneSignPage" else "emailSignPage",
                                "verificationCodeFail",
                                code.toString(),
                                "none",
                                null,
                                null
                            )
                            if (CommonUtil.isRetryableError(code)) {
                                mvpView?.showRobotCheck(code.transformRobotCode())
                            } else {
                                mvpView?.resetCodeButton()
                                if (code == 20002) {
                                    // code 20002：登录方式与 countrycode/phone 或 email 存到本地
                                    if (isGetPhoneSms) {
                                        saveLoginMethodCache(RegisterType.REGISTER_PHONE_CODE)

                                        // Reads the keys that getSmsVerifyCode wrote. A missing or
                                        // null entry ends up as the text null inside the stored
                                        // value.
                                        KeyValueStore.putString(
                                            "LOGOUT_PHONE",
                                            "${params["countryCallingCode"]}-${params["phoneNumber"]}"
                                        )
                                    } else {
                                        saveLoginMethodCache(RegisterType.REGISTER_EMAIL_CODE)

                                        // The email comes from the "email" key that
                                        // getEmailVerifyCode put in the map.
                                        KeyValueStore.putString(
                                            "LOGOUT_EMAIL",
                                            params["email"]

                                        )
                                    }
                                    mvpView?.showVerificationRequired(!isGetPhoneSms)
                                } else {
                                    mvpView?.showErrorMessage(
                                        UiUtils.getErrorMessage(
                                            code,
                                            resultInfo.message.orEmpty(),
                                            !isGetPhoneSms
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            })
    }


    /**
     * Stores the enum ordinal under "login_type". Reordering RegisterType constants would change
     * which type an already saved number maps to; for example, the first declared constant is
     * saved as 0.
     */
    private fun saveLoginMethodCache(type: RegisterType) {
        KeyValueStore.putInt(type.ordinal, "login_type", false)
    }

    /**
     * Fallback sign-in, reached when register's submitLogin returns 10004. Code 10007 caches
     * loginType and the email and asks for email verification. Any other failure shows
     * failedToast, which carries the registration error's message rather than this response's.
     */
    private fun login(
        email: String?,
        password: String?,
        failedToast: String,
        loginType: RegisterType
    ) {
        mvpView?.showLoading()
        val params = HashMap<String, Any?>()
        params["email"] = email
        params["password"] = password
        params["rememberMe"] = true
        LoginApi.login(params, true)
            .subscribe(object : DisposableObserver<BaseInfo<LoginResultInfo>>() {
                override fun onComplete() {}

                override fun onError(throwable: Throwable) {
                    if (null != mvpView) {
                        mvpView?.hideLoading()
                        mvpView?.resetForm()
                        mvpView?.showErrorMessage( ThrowableMessages.getMessage(throwable))
                    }
                }

                override fun onNext(resultInfo: BaseInfo<LoginResultInfo>) {
                    if (null != mvpView) {
                        if (!resultInfo.isSuccessful) {
                            mvpView?.hideLoading()
                            mvpView?.resetForm()
                            val code = resultInfo.errCode
                            if (code == 10007) {
                                saveLoginMethodCache(loginType)
                                KeyValueStore.putString("LOGOUT_EMAIL", email)
                                mvpView?.showVerificationRequired(true)
                            } else
                                mvpView?.showErrorMessage(failedToast)
                            return
                        }

                        // Success saves REGISTER_EMAIL whatever loginType was, then caches the
                        // email and moves on to loadCoreData4Login. Trade data is not refreshed on
                        // this path.
                        saveLoginMethodCache(RegisterType.REGISTER_EMAIL)
                        KeyValueStore.putString("LOGOUT_EMAIL", email)
                        loadCoreData4Login()
                    }
                }

            });
    }


    /**
     * Submits the code through VerificationApi, wrapped by UiUtils.subscribeIoObserveMain. Errors
     * here go to showError rather than the showErrorMessage used by the other methods.
     */
    private fun checkSmsCode(params: HashMap<String, String?>) {
        UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(VerificationApi::class.java).submitVerification(params))
            .subscribe(object : SingleObserver<BaseInfo<VerifyCodeInfo>> {
                override fun onError(throwable: Throwable) {
                    if (null != mvpView) {
                        mvpView?.hideLoading()
                        mvpView?.showError( ThrowableMessages.getMessage(throwable))
                    }
                }

                override fun onSubscribe(disposable: Disposable) {}

                override fun onSuccess(result: BaseInfo<VerifyCodeInfo>) {
                    if (null != mvpView) {
                        mvpView?.hideLoading()
                        val resultValue = result.value
                        // A ticket counts only when the response is successful, its value is
                        // non-null and the ticket is non-empty. A successful response with no
                        // ticket falls through to the code check below.
                        if (result.isSuccessful && resultValue != null && resultValue.ticket != null && resultValue.ticket.isNotEmpty()) {
                            mvpView?.onTicketReceived(resultValue.ticket)
                            return
                        }
                        val code = result.errCode
                        // Code 10014 opens the captcha dialog. Any other code shows result.message
                        // as the server sent it.
                        if (code == 10014) {
                            mvpView?.showCaptchaDialog()
                        } else {
                            mvpView?.showError(result.message)
                        }
                    }
                }
            })
    }

}
