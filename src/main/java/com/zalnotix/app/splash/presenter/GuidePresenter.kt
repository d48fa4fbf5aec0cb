/*
 * Drives third-party sign-in and onboarding data for the guide screen, extending LoginPresenter2
 * and reporting results through mvpView. A sign-in starts in thirdLogin, which builds OAuth
 * parameters, keeps them in mLoginParamsTemp and fetches account info. Depending on the server's
 * error code, it then switches to thirdRegister, asks the view to open two-factor verification, or
 * goes on to loadAccountInfo. thirdLoginAfterVerify resumes from the stored parameters once
 * verification finishes, so thirdLogin must have run first. loadOperationToggle and loadSkipData
 * fetch the skip-button switch and preload the skip pop-up image, and toGuideBanners turns an
 * operation response into guide banners.
 */
package com.zalnotix.app.splash.presenter

import repository.AccountRepository
import app.action.ImageLoader
import app.action.SessionLoader
import android.webkit.URLUtil
import mvp.RxSchedulers
import app.channel.CountryConfigManager
import com.google.gson.JsonObject
import com.zalnotix.app.splash.model.GuideBannerBean
import com.zalnotix.mobile.R
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.core.constants.OperationImpressionCache
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.model.OperationInfo
import com.zalnotix.module.core.model.ToggleInfo
import com.zalnotix.module.core.provider.ITradeProvider
import com.zalnotix.module.user.info.verify.presenter.ModeDispatcher
import com.zalnotix.module.user.login.model.ThirdInfo
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import app.locale.Language
import app.login.LoginPresenter2
import io.reactivex.Observer
import app.login.request.LoginApi
import locator.ServiceLocator2
import app.util.ActivityStackManager
import app.util.KeyValueStore

class GuidePresenter : LoginPresenter2() {

    /**
     * Parameters from the latest thirdLogin call, read back by thirdLoginAfterVerify; while it is
     * still null, that verify step does nothing.
     */
    private var mLoginParamsTemp: Map<String, Any>? = null

    /**
     * Final step shared by every successful path: it refreshes trade data, then opens the session,
     * and on completion re-enables the platform button and marks login ready whatever the outcome.
     */
    override fun loadAccountInfo(platform: String, isRegister: Boolean) {
        //更新Provider
        val provider: ITradeProvider = ServiceLocator2.getInstance().tradeProvider
        provider.refreshTradeData()
        SessionLoader.login(true, object : CallBack<BaseInfo<Boolean>>() {
            override fun complete(result: BaseInfo<Boolean>) {
                // The callback arrives asynchronously, so each branch first checks that the view
                // is still attached; if it is not, the result is dropped.
                if (mvpView != null) {
                    mvpView.setThirdPartyButtonEnabled(platform, true)
                    mvpView.markLoginReady()
                    if (result.isSuccessful) {
                        //初始化账户信息
                        AccountRepository.updateAccountInfo()
                        // After the account refresh, the cached user is cleared before navigating.
                        // isRegister is passed through unchanged: true from thirdRegister, false
                        // from the login and verify paths.
                        com.google.android.gms.internal.fido.UserManager.getInstance().clearCachedUser()
                        // 跳转首页
                        mvpView.navigateAfterLogin(isRegister)
                    } else {
                        mvpView.hideLoading()
                        // Message fallback order: the server message, then the localized retry
                        // string from the top activity, then the literal "Login Failed" when no
                        // activity is on the stack.
                        var msg: String = result.message.orEmpty()
                        if (msg.isEmpty()) {
                            msg = ActivityStackManager.getInstance().topActivity.let {
                                it?.getString(R.string.msg_get_fail_try_again) ?: "Login Failed"
                            } ?: "Login Failed"
                        }
                        mvpView.showToast(msg)
                    }
                }
            }
        })
    }

    /***
     * 第三方登录
     */
    private fun thirdLogin(idToken: String?, platform: String?, email: String?) {
        if (mvpView != null) {
            mvpView.showLoading()
        }
        // The parameters are stored before the request so that a later 2FA step can send them
        // again; the cast only retypes the map for that field.
        LoginApi.buildOAuthParams(platform, idToken, CountryConfigManager.getInstance().currencyCode).also { @Suppress("UNCHECKED_CAST") mLoginParamsTemp = it as Map<String, Any> }
                .let { LoginApi.fetchAccountInfo(it) }
                .subscribe(object : DisposableObserver<BaseInfo<ThirdInfo>>() {
                    override fun onNext(result: BaseInfo<ThirdInfo>) {
                        if (mvpView != null) {
                            if (!result.isSuccessful) {
                                mvpView.hideLoading()
                                mvpView.setThirdPartyButtonEnabled(platform, true)
                                // Error-code routing: 10003 switches to thirdRegister with the
                                // same token, 10046 needs a second factor, and any other code only
                                // shows the server message. Loading is hidden and the button
                                // re-enabled before routing, and thirdRegister shows loading
                                // again.
                                val codes_active: Int = result.errCode
                                if (codes_active == 10003) {
                                    thirdRegister(idToken, platform, email)
                                } else if (codes_active == 10046) {
                                    // If the response has no payload, the message is shown and
                                    // onNext returns early.
                                    val data: ThirdInfo = result.value ?: return mvpView.showToast(result.message)
                                    // Mobile 2FA is checked first, so when both flags are set the
                                    // view opens mode 1; mode 2 is used only when email 2FA alone
                                    // is enabled.
                                    if (data.enableMobile2Fa) {
                                        mvpView.openVerify2FA(1, data.verAccount, data.token, email)

                                    } else if (data.enableEmail2Fa) {
                                        mvpView.openVerify2FA(2, data.verAccount, data.token, email)
                                    } else {
                                        mvpView.showToast(result.message)
                                    }// 兜底处理

                                } else {
                                    mvpView.showToast(result.message)
                                }
                            } else {
                                // On success, the platform is recorded as the login type and the
                                // email is saved under LOGOUT_EMAIL (empty when null). The shared
                                // account step then runs with isRegister false.
                                com.google.android.gms.internal.fido.UserManager.getInstance()
                                com.google.android.gms.internal.fido.UserManager.saveThirdPartyLoginType(platform)
                                KeyValueStore.putString("LOGOUT_EMAIL", email.orEmpty())
                                loadAccountInfo(platform.orEmpty(), false)
                            }
                        }
                    }

                    // Request or parsing failures restore the view and show a message derived from
                    // the throwable.
                    override fun onError(e: Throwable) {
                        if (mvpView != null) {
                            mvpView.hideLoading()
                            mvpView.setThirdPartyButtonEnabled(platform, true)
                            mvpView.showToast(ThrowableMessages.getMessage(e))
                        }
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Registers the third-party identity. It is reached from thirdLogin on code 10003 and hands
     * back to thirdLogin on code 10004, so the two calls alternate for as long as the server keeps
     * returning those codes.
     */
    override fun thirdRegister(idToken: String?, platform: String?, email: String?) {
        if (mvpView != null) {
            mvpView.showLoading()
            mvpView.setThirdPartyButtonEnabled(platform, false)
        }
        // The request body holds idToken and platform, plus rememberMe, source and the configured
        // base currency added below.
        @Suppress("UNCHECKED_CAST") val params = ModeDispatcher.newTwoEntryMap("idToken", idToken, "platform", platform) as HashMap<String, Any>
        params["rememberMe"] = true
        params["source"] = "app_android"
        params["baseCurrencyCode"] = CountryConfigManager.getInstance().currencyCode
        LoginApi.register(platform, params).subscribe(object : Observer<BaseInfo<Boolean>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(result: BaseInfo<Boolean>) {
                if (mvpView != null) {
                    if (!result.isSuccessful) {
                        when ( result.errCode) {
                            10004 -> {
                                // Loading stays visible here because thirdLogin takes over the
                                // same spinner.
                                thirdLogin(idToken, platform, email)
                                return
                            }
                            else -> {
                                mvpView.hideLoading()
                                mvpView.setThirdPartyButtonEnabled(platform, true)
                                mvpView.showToast(result.message)
                            }
                        }
                    } else {
                        // Same bookkeeping as a login success, plus saving the login time; the
                        // account step then runs with isRegister true.
                        com.google.android.gms.internal.fido.UserManager.getInstance()
                        com.google.android.gms.internal.fido.UserManager.saveThirdPartyLoginType(platform)
                        KeyValueStore.putString("LOGOUT_EMAIL", email.orEmpty())
                        com.google.android.gms.internal.fido.UserManager.getInstance()
                        com.google.android.gms.internal.fido.UserManager.saveLoginTime()
                        loadAccountInfo(platform.orEmpty(), true)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (mvpView != null) {
                    mvpView.hideLoading()
                    mvpView.setThirdPartyButtonEnabled(platform, true)
                    mvpView.showToast(ThrowableMessages.getMessage(e))
                }
            }

            override fun onComplete() {}
        })
    }

    /**
     * 加载跳过按钮
     */
    override fun loadOperationToggle() {
        // Uses the cached toggle once it has been initialised, with no request; otherwise the
        // toggle is fetched.
        if (CountryConfigManager.getInstance().toggleInfo.hasInit) {
            mvpView?.setSkipVisible(CountryConfigManager.getInstance().toggleInfo.obSkip)
            return
        }
        AccountRepository.fetchToggle().subscribe(object : DisposableObserver<BaseInfo<ToggleInfo>>() {
            override fun onError(e: Throwable) {
                // A failed request hides the skip button, while an unsuccessful or empty response
                // leaves its visibility unchanged.
                mvpView?.setSkipVisible(false)
            }

            override fun onNext(resultInfo: BaseInfo<ToggleInfo>) {
                val info = resultInfo.value
                if (resultInfo.isSuccessful && info != null) {
                    mvpView?.setSkipVisible(info.obSkip)
                }
            }

            override fun onComplete() {
            }

        })
    }

    override fun loadSkipData(language: Language?) {
        // The language type is the key for the impression cache, so nothing is loaded without a
        // language.
        if (language == null) return
        AccountRepository.getOperationInfo("ONBOARDING_SKIP", null)
                .compose(RxSchedulers.rxSchedulerHelper())
                .subscribe(object : Observer<BaseInfo<OperationInfo>> {
                    // Errors are swallowed, so a failed request leaves no visible trace.
                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(result: BaseInfo<OperationInfo>) {
                        val operationInfo = result.value
                        if (result.isSuccessful && operationInfo != null) {

                            operationInfo.pops?.takeIf {
                                !it.isNullOrEmpty()
                            }?.let {
                                // Only the first pop is used; the takeIf above guarantees the list
                                // is non-empty, so get(0) cannot fail.
                                val pop = it.get(0)
                                val impression = OperationImpressionCache.cachedImpression
                                val isCache = OperationImpressionCache.cacheImpression(language.type, pop)
                                // The image is preloaded only when cacheImpression returns true
                                // and URLUtil accepts the image field as a valid URL; a relative
                                // path, for example, is skipped.
                                if (isCache) {
                                    val src = pop.image
                                    if (URLUtil.isValidUrl(src)) {
                                        ImageLoader.loadImageSized(0, 0, src)
                                    }
                                }
                            }
                        }
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                })
    }

    /**
     * 二次验证完成后登入注册
     */
    override fun thirdLoginAfterVerify(ticket: String?, token2FA: String, email: String?) {
        // Returns silently unless thirdLogin stored non-empty parameters holding a String
        // platform. That stored platform is reused both for the login-type record and for the
        // account step.
        val params: Map<String, Any> = mLoginParamsTemp ?: return
        if (params.isNotEmpty()) {
            val platform: Any = params["platform"] ?: return
            if (platform is String){
                mvpView?.showLoading()
                // Sends the stored login parameters together with the verification ticket and the
                // 2FA token.
                LoginApi.verify2Fa(params, ticket, token2FA)
                    .compose(RxSchedulers.rxSchedulerHelper())
                    .subscribe(object : Observer<BaseInfo<JsonObject>> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(result: BaseInfo<JsonObject>) {
                            // Loading is hidden before branching; on success, the account step's
                            // own callback handles the rest.
                            mvpView?.hideLoading()
                            if (result.isSuccessful) {
                                com.google.android.gms.internal.fido.UserManager.getInstance()
                                com.google.android.gms.internal.fido.UserManager.saveThirdPartyLoginType(platform)
                                KeyValueStore.putString("LOGOUT_EMAIL", email.orEmpty())
                                loadAccountInfo(platform, false)
                            }else{
                                run {
                                    mvpView?.showToast(result.message)
                                }
                            }
                        }

                        override fun onError(e: Throwable) {
                            mvpView?.hideLoading()
                            mvpView?.showToast(ThrowableMessages.getMessage(e))
                        }

                        override fun onComplete() {
                        }
                    })
            }
        }
    }

    companion object {
        /**
         * 将运营配置的 banner 转换为引导页 banner，无数据时返回 null
         */
        @JvmStatic
        fun toGuideBanners(info: BaseInfo<*>?): List<GuideBannerBean>? {
            // Returns null, not an empty list, for a null or failed response, a null value, or a
            // null or empty banner list.
            val banners = (info?.takeIf { it.isSuccessful }?.value as OperationInfo?)?.banners
            // The response value must be an OperationInfo or null, since any other type makes the
            // cast above throw.
            if (banners.isNullOrEmpty()) return null
            return banners.map {
                // Each banner maps one to one, keeping its order. Type 2 matches SCREEN_IMAGE, the
                // background is the full-screen shape, and mImageResId stays at its default of -1.
                GuideBannerBean(mTitle = it.title, mSubTitle = it.content, mImageUrl = it.image,
                    mBackgroundRes = R.drawable.shape_bg_ob_full, mType = 2)
            }
        }
    }
}
