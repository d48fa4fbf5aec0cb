/*
 * Drives sign-in for email, phone, follow-up two-factor and third-party tokens, calling the login
 * APIs and routing each response to the attached view. Email and phone logins go straight to
 * LoginApi.login, except email with a code, which first exchanges the code for a ticket through
 * VerificationApi. Every request map is kept in mLoginParamsTemp, so that loginAfterVerify,
 * thirdLoginAfterVerify and thirdRegister can resend it with extra fields. A successful login
 * records the login method and last account, refreshes trade data, then opens a session through
 * SessionLoader before dealLoginSuccess notifies the view. Every callback checks getMvpView() for
 * null first, so a detached view turns responses into no-ops.
 */
package com.zalnotix.module.user.login.presenter;

import android.text.TextUtils;

import app.trade.login.LoginPresenter2;
import app.trade.login.LoginView;
import app.action.SessionLoader;
import app.login.request.LoginApi;
import app.util.KeyValueStore;
import app.channel.CountryConfigManager;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import mvp.RxSchedulers;
import repository.AccountRepository;
import locator.ServiceLocator2;
import network.ServiceFactory;
import api.AccountApi;
import verification.VerificationApi;
import util.CommonUtil;

import com.google.android.gms.internal.fido.UserManager;
import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.constants.RegisterType;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.model.CaptchaResultInfoKtKt;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.user.info.verify.presenter.ModeDispatcher;
import com.zalnotix.module.user.login.model.LoginResultInfo;
import com.zalnotix.module.user.login.model.ThirdInfo;
import com.zalnotix.module.user.setting.security.model.VerifyCodeInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Login presenter whose request state lives in one field shared by all its flows, so the follow-up
 * methods depend on which login ran last.
 */
public class LoginPresenter extends LoginPresenter2 {
    /**
     * Last login request map, replaced by loginEmail, loginPhone and thirdLogin and then added to
     * in place by the follow-up calls; it stays null until one of those three has run, and the
     * follow-ups return early in that case.
     */
    private Map<String, Object> mLoginParamsTemp = null;

    /**
     * Password login sends one request; code login makes two chained requests, first turning the
     * emailed code into a ticket and then logging in with it.
     */
    @Override
    public void loginEmail(boolean usePassword, String email, String pwd) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        // Exactly one credential key is set, "password" or "smsCode", and loginAfterVerify later
        // reads which one is present to decide what login type to store.
        params.put(usePassword ? "password" :
                "smsCode", pwd);
        params.put("rememberMe", true);
        // The field now refers to the same map object as params, so the ticket added further down
        // also shows up in mLoginParamsTemp.
        mLoginParamsTemp = params;
        if (usePassword) {
            // The true argument marks this as an email login, matching the "email" key that
            // loginAfterVerify checks.
            LoginApi.login(params, true).subscribe(new io.reactivex.observers.DisposableObserver<BaseInfo<LoginResultInfo>>() {
                @Override
                public void onNext(BaseInfo<LoginResultInfo> t) {
                    if (getMvpView() != null) {
                        getMvpView().onLoginFailed();
                        if (!t.isSuccessful()) {
                            getMvpView().hideLoading();
                            dealLoginFailed(t, true);
                            return;
                        }
                        // Only reached when the response succeeds; a failed response goes to
                        // dealLoginFailed, which may ask for two-factor verification instead.
                        saveLoginMethodCache(RegisterType.REGISTER_EMAIL);
                        // Remembers the email just used under LOGOUT_EMAIL.
                        KeyValueStore.putString("LOGOUT_EMAIL", email);
                        loadCoreData(false, true);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (getMvpView() != null) {
                        getMvpView().hideLoading();
                        getMvpView().onLoginFailed();
                        getMvpView().showError2(ThrowableMessages.getCodeAndMessage(e).second);
                    }
                }

                @Override
                public void onComplete() {
                }
            });
            return;
        }
        // Code login: the code is first submitted with type SIGNIN for this email, and the ticket
        // that comes back is what authorises the login call.
        Map<String, String> param = ModeDispatcher.newTwoEntryMap("type", "SIGNIN",
                "code", pwd);
        param.put("email", email);
        UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(VerificationApi.class)
                .submitVerification(param))
                .subscribe(new SingleObserver<BaseInfo<VerifyCodeInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseInfo<VerifyCodeInfo> responseMessage) {
                        if (getMvpView() == null) {
                            return;
                        }
                        VerifyCodeInfo info = responseMessage.getValue();
                        // A missing value or an empty ticket counts as failure in the same way as
                        // an unsuccessful response, because the login call cannot go ahead without
                        // a ticket.
                        if (!responseMessage.isSuccessful() || info == null || TextUtils.isEmpty(info.ticket)) {
                            getMvpView().onLoginFailed();
                            getMvpView().hideLoading();
                            getMvpView().showError(responseMessage.getMessage());
                            return;
                        }
                        // The ticket goes into the map that also holds "smsCode", so both are
                        // sent, and the stored request keeps the ticket for any later
                        // loginAfterVerify.
                        params.put("ticket", info.ticket);
                        //触发登录校验
                        LoginApi.login(params, true)
                                .subscribe(new io.reactivex.observers.DisposableObserver<BaseInfo<LoginResultInfo>>() {
                                    @Override
                                    public void onNext(BaseInfo<LoginResultInfo> t) {
                                        if (getMvpView() != null) {
                                            getMvpView().onLoginFailed();
                                            if (!t.isSuccessful()) {
                                                getMvpView().hideLoading();
                                                dealLoginFailed(t, true);
                                                return;
                                            }
                                            // Stored as code login rather than password login,
                                            // because only the code path reaches this point.
                                            saveLoginMethodCache(RegisterType.REGISTER_EMAIL_CODE);
                                            KeyValueStore.putString("LOGOUT_EMAIL", email);
                                            loadCoreData(false, true);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (getMvpView() != null) {
                                            getMvpView().hideLoading();
                                            getMvpView().onLoginFailed();
                                            getMvpView().showError2(ThrowableMessages.getCodeAndMessage(e).second);

                                        }
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onLoginFailed();
                            getMvpView().hideLoading();
                            getMvpView().showError(ThrowableMessages.getCodeAndMessage(e).second);
                        }
                    }
                });
    }

    /**
     * Phone login sends a single request whether a password or an SMS code is given; the map holds
     * the calling code and number separately.
     */
    @Override
    public void loginPhone(boolean usePassword, String callCode, String phoneNumber, String pwdOrCode) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        // The entries put below are added to this helper-built map, so it must accept further
        // puts.
        Map<String, Object> params = ModeDispatcher.newTwoEntryMap("countryCallingCode", callCode,
                "mobileNumber", phoneNumber);
        params.put(usePassword ? "password" :
                "smsCode", pwdOrCode);
        params.put("rememberMe", true);
        mLoginParamsTemp = params;
        // false marks a phone login; loginAfterVerify later gets the same flag from the absence of
        // an "email" key.
        LoginApi.login(params, false)
                .subscribe(new io.reactivex.observers.DisposableObserver<BaseInfo<LoginResultInfo>>() {
                    @Override
                    public void onNext(BaseInfo<LoginResultInfo> t) {
                        if (getMvpView() != null) {
                            getMvpView().onLoginFailed();
                            if (!t.isSuccessful()) {
                                getMvpView().hideLoading();
                                dealLoginFailed(t, false);
                                return;
                            }
                            // The stored type follows the credential that was used: REGISTER_PHONE
                            // for a password, REGISTER_PHONE_CODE for an SMS code.
                            saveLoginMethodCache(usePassword ? RegisterType.REGISTER_PHONE : RegisterType.REGISTER_PHONE_CODE);
                            // The phone is stored as calling code, a dash, then the number; for
                            // example, "44" and "7000" are stored as "44-7000".
                            KeyValueStore.putString("LOGOUT_PHONE", callCode + "-" + phoneNumber);
                            loadCoreData(false, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().onLoginFailed();
                            getMvpView().showError2(ThrowableMessages.getCodeAndMessage(e).second);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Repeats the last email or phone login with the two-factor ticket and code added, so it only
     * works after loginEmail or loginPhone has set mLoginParamsTemp; with no stored request it
     * returns without showing anything.
     */
    @Override
    public void loginAfterVerify(String ticket, String verifyCode) {
        if (mLoginParamsTemp == null || mLoginParamsTemp.isEmpty()) {
            return;
        }
        // Email and phone requests are told apart by the "email" key alone, and the same flag
        // picks the LoginApi mode and the failure handling.
        final boolean isLoginWithEmail = mLoginParamsTemp.containsKey("email");
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        // put replaces any ticket already stored, for example the one added by the email-code
        // path, and the stored map keeps these keys afterwards.
        mLoginParamsTemp.put("ticket", ticket);
        mLoginParamsTemp.put("token2Fa", verifyCode);
        LoginApi.login(mLoginParamsTemp, isLoginWithEmail)
                .subscribe(new io.reactivex.observers.DisposableObserver<BaseInfo<LoginResultInfo>>() {
                    @Override
                    public void onNext(BaseInfo<LoginResultInfo> t) {
                        if (getMvpView() != null) {
                            getMvpView().onLoginFailed();
                            if (!t.isSuccessful()) {
                                getMvpView().hideLoading();
                                dealLoginFailed(t, isLoginWithEmail);
                                return;
                            }
                            if (isLoginWithEmail) {
                                // Email logins recover their method from the stored keys: with
                                // "password" present it is REGISTER_EMAIL, otherwise
                                // REGISTER_EMAIL_CODE.
                                saveLoginMethodCache(mLoginParamsTemp.containsKey("password") ?
                                        RegisterType.REGISTER_EMAIL : RegisterType.REGISTER_EMAIL_CODE);
                                KeyValueStore.putString("LOGOUT_EMAIL",
                                        (String) mLoginParamsTemp.get("email"));
                            } else {
                                //密码登录了吗
                                boolean usePassword = mLoginParamsTemp.containsKey("password") &&
                                        !mLoginParamsTemp.containsKey("smsCode");
                                // Both key checks must hold; because loginPhone stores only one
                                // credential key, this comes down to whether "password" was
                                // stored.
                                saveLoginMethodCache(usePassword ? RegisterType.REGISTER_PHONE : RegisterType.REGISTER_PHONE_CODE);
                                // The stored values are joined in the same "code-number" form that
                                // loginPhone writes.
                                KeyValueStore.putString("LOGOUT_PHONE",
                                        mLoginParamsTemp.get("countryCallingCode") + "-" +
                                                mLoginParamsTemp.get("mobileNumber"));
                            }
                            loadCoreData(false, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().onLoginFailed();
                            getMvpView().showError2(ThrowableMessages.getCodeAndMessage(e).second);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks the server for an SMS sign-in code, sending the reCAPTCHA token and platform, and keeps
     * the phone parts so that a third-party-login response can return them to the view.
     */
    @Override
    public void getSmsVerifyCode(String countryCode, String mobileNumber, String token, String platform) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        Map<String, String> params = ModeDispatcher.newTwoEntryMap("purpose", "SIGNIN",
                "countryCallingCode", countryCode);
        params.put("phoneNumber", mobileNumber);
        params.put("method", "SMS");
        params.put("reCAPTCHAToken", token);
        params.put("reCAPTCHAPlatform", platform);
        // Response handling is shared with the email variant through getLoginVerifyCode.
        getLoginVerifyCode(countryCode, mobileNumber, params);
    }

    /**
     * Email version of the sign-in code request; the method is "EMAIL" rather than "SMS".
     */
    @Override
    public void getEmailSmsVerifyCode(String email, String token, String platform) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        Map<String, String> params = ModeDispatcher.newTwoEntryMap("purpose", "SIGNIN",
                "email", email);
        params.put("method", "EMAIL");
        params.put("reCAPTCHAToken", token);
        params.put("reCAPTCHAPlatform", platform);
        // No phone details exist here, so null is passed for both; if the third-party branch runs,
        // the view gets null phone values and the email read from the map.
        getLoginVerifyCode(null, null, params);
    }

    /**
     * Sends the verification-code request and turns its result into view calls; countryCode and
     * phone are used only to feed onThirdLoginRequired.
     */
    private void getLoginVerifyCode(String countryCode, String phone, Map<String, String> param) {
        AccountApi.sendVerifyCode(param)
                .subscribe(new SingleObserver<BaseInfo<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseInfo<JsonObject> responseMessage) {
                        if (getMvpView() != null) {
                            if (responseMessage.isSuccessful()) {
                                getMvpView().hideLoading();
                                getMvpView().onSendCodeSuccess();
                            } else {
                                int errorCode = responseMessage.getErrCode();
                                // For error codes that CommonUtil classes as retryable, a captcha
                                // is shown and the loading indicator is deliberately left on,
                                // because the request will be retried once the captcha is solved.
                                if (CommonUtil.isRetryableError(errorCode)) {
                                    getMvpView().showCaptcha(CaptchaResultInfoKtKt.transformRobotCode(errorCode));
                                } else {
                                    getMvpView().hideLoading();
                                    getMvpView().showPhoneLogin();
                                    // Error 10003 goes to onThirdLoginRequired instead of an error
                                    // message; for a phone request, param.get("email") is null
                                    // because no email key was added.
                                    if (errorCode == 10003) {
                                        getMvpView().onThirdLoginRequired(countryCode, phone, param.get("email"));
                                    } else {
                                        getMvpView().showError2(UiUtils.getErrorMessage(errorCode, responseMessage.getMessage(), false));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().showError2(ThrowableMessages.getCodeAndMessage(e).second);
                        }
                    }
                });
    }

    /**
     * Requests the sign-in code through LoginApi.sendSmsCode instead of AccountApi, with the same
     * captcha, error and third-party branching as getLoginVerifyCode.
     */
    @Override
    public void getWhatsAppVerifyCode(String countryCode, String phone, String token, String platform) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        LoginApi.sendSmsCode(countryCode, phone, token, "SIGNIN", platform)
                .subscribe(new SingleObserver<BaseInfo<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseInfo<JsonObject> responseMessage) {
                        if (getMvpView() != null) {
                            if (responseMessage.isSuccessful()) {
                                getMvpView().hideLoading();
                                getMvpView().onSendCodeSuccess();
                            } else {
                                int errorCode = responseMessage.getErrCode();
                                if (CommonUtil.isRetryableError(errorCode)) {
                                    getMvpView().showCaptcha(CaptchaResultInfoKtKt.transformRobotCode(errorCode));
                                } else {
                                    getMvpView().hideLoading();
                                    getMvpView().showPhoneLogin();
                                    if (errorCode == 10003) {
                                        // An empty string is passed for email here, unlike the
                                        // null the SMS path gives.
                                        getMvpView().onThirdLoginRequired(countryCode, phone, "");
                                    } else {
                                        getMvpView().showError2(UiUtils.getErrorMessage(errorCode, responseMessage.getMessage(), false));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().showError2(ThrowableMessages.getCodeAndMessage(e).second);
                        }
                    }
                });
    }

    /**
     * 加载信息
     *
     * @param isThirdLogin       是否是第三方登录
     */
    private void loadCoreData(final boolean isThirdLogin, final boolean isSaveUserAccounts) {
        (ServiceLocator2.getInstance().tradeProvider)
                .refreshTradeData();
        // Trade data is refreshed first, without waiting for it, and the session login result
        // alone decides success; the loading indicator is hidden either way once the view is
        // attached.
        SessionLoader.login(true, new CallBack<BaseInfo<Boolean>>() {
            @Override
            public void complete(BaseInfo<Boolean> responseMessage) {
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                    if (responseMessage.isSuccessful()) {
                        // Every caller passes true for isSaveUserAccounts, so only isThirdLogin
                        // changes what dealLoginSuccess does.
                        dealLoginSuccess(isThirdLogin, isSaveUserAccounts);
                    } else {
                        // A failed session load shows a fixed English message rather than a server
                        // one.
                        getMvpView().showError2("Login Failed");
                    }
                }
            }
        });
    }

    //第三方登录
    @Override
    public void thirdLogin(String idToken, String type, String accountName) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        // The OAuth request built from the token, provider type and configured currency code
        // replaces any stored email or phone request, and thirdRegister and thirdLoginAfterVerify
        // reuse it later.
        mLoginParamsTemp = LoginApi.buildOAuthParams(type,
                idToken, CountryConfigManager.getInstance().getCurrencyCode());
        LoginApi.fetchAccountInfo((java.util.HashMap) mLoginParamsTemp)
                .subscribe(new io.reactivex.observers.DisposableObserver<BaseInfo<ThirdInfo>>() {
                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().showError2(ThrowableMessages.getCodeAndMessage(t).second);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(BaseInfo<ThirdInfo> t) {
                        if (getMvpView() == null) {
                            return;
                        }
                        if (!t.isSuccessful()) {
                            getMvpView().hideLoading();
                            // Error 10003 falls through to thirdRegister with the same arguments,
                            // which reuses the request map stored above.
                            if (t.getErrCode() == 10003) {
                                thirdRegister(idToken, type, accountName);
                            } else if (t.getErrCode() == 10046) {
                                ThirdInfo info = t.getValue();
                                if (info == null) {
                                    LoginView mvpView = getMvpView();
                                    t.getErrCode();
                                    mvpView.showError2(t.getMessage());
                                    return;
                                }
                                if (info.getEnableMobile2Fa()) {
                                    getMvpView().onVerifyCodeSent(1, info.getVerAccount(), info.getToken(), accountName);
                                } else if (info.getEnableEmail2Fa()) {
                                    getMvpView().onVerifyCodeSent(2, info.getVerAccount(), info.getToken(), accountName);
                                } else {
                                    LoginView mvpView = getMvpView();
                                    t.getErrCode();
                                    mvpView.showError2(t.getMessage());
                                }
                            } else {
                                LoginView mvpView = getMvpView();
                                t.getErrCode();
                                mvpView.showError2(t.getMessage());
                            }
                        } else {
                            // The provider type is saved as the third-party login type, and the
                            // account name is stored under LOGOUT_EMAIL before the session load.
                            UserManager.getInstance().saveThirdPartyLoginType(type);
                            KeyValueStore.putString("LOGOUT_EMAIL", accountName);
                            loadCoreData(true, true);
                        }
                    }
                });
    }

    /**
     * Completes a third-party login that needed two-factor verification; like loginAfterVerify, it
     * needs thirdLogin to have stored a request first and does nothing otherwise.
     */
    @Override
    public void thirdLoginAfterVerify(String ticket, String verifyCode, String accountName) {
        if (mLoginParamsTemp == null || mLoginParamsTemp.isEmpty()) {
            return;
        }
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        // The saved login type is read from the stored request's "platform" entry, and an empty
        // string is used if that entry is missing or is not a String.
        Object platformObj = mLoginParamsTemp.get("platform");
        String platform = (platformObj != null && (platformObj instanceof String))
                ? (String) platformObj : "";
        // Unlike the other calls, this one applies RxSchedulers' scheduler helper itself before
        // subscribing.
        LoginApi.verify2Fa(mLoginParamsTemp, ticket, verifyCode)
                .compose(RxSchedulers.rxSchedulerHelper())
                .subscribe(new Observer<BaseInfo<JsonObject>>() {
                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().showError2(ThrowableMessages.getCodeAndMessage(t).second);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<JsonObject> t) {
                        if (getMvpView() != null) {
                            // Loading is hidden whatever the result, and loadCoreData then
                            // re-enters the loading cycle through its own callback.
                            getMvpView().hideLoading();
                        }
                        if (!t.isSuccessful()) {
                            if (getMvpView() != null) {
                                LoginView mvpView = getMvpView();
                                t.getErrCode();
                                mvpView.showError2(t.getMessage());
                            }
                        } else {
                            UserManager.getInstance().saveThirdPartyLoginType(platform);
                            KeyValueStore.putString("LOGOUT_EMAIL", accountName);
                            loadCoreData(true, true);
                        }
                    }
                });
    }

    /**
     * Account info is updated before the view is told anything, and the third-party flag decides
     * which view callback runs.
     */
    private void dealLoginSuccess(boolean isThirdLogin, boolean isSaveUserAccounts) {
        AccountRepository.updateAccountInfo();
        if (getMvpView() != null) {
            if (isThirdLogin) {
                // Third-party logins clear the cached user and pass isSaveUserAccounts to
                // setLoginEnabled; all other logins call onRegisterSuccess.
                UserManager.getInstance().clearCachedUser();
                getMvpView().setLoginEnabled(isSaveUserAccounts);
            } else {
                getMvpView().onRegisterSuccess();
            }
        }
    }

    /**
     * Registers a third-party account with the token and the request map stored by thirdLogin, so
     * it relies on thirdLogin having run first.
     */
    @Override
    public void thirdRegister(String idToken, String type, String accountName) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        LoginApi.register(idToken, mLoginParamsTemp)
                .subscribe(new io.reactivex.observers.DisposableObserver<BaseInfo<Boolean>>() {
                    @Override
                    public void onNext(BaseInfo<Boolean> booleanBaseInfo) {
                        if (getMvpView() != null) {
                            if (!booleanBaseInfo.isSuccessful()) {
                                // Error 10004 hands control back to thirdLogin without hiding the
                                // loading indicator, because thirdLogin shows it again at once.
                                if (booleanBaseInfo.getErrCode() ==
                                        10004) {
                                    //重新登录
                                    thirdLogin(idToken, type, accountName);
                                    return;
                                }
                                getMvpView().hideLoading();
                                LoginView mvpView = getMvpView();
                                booleanBaseInfo.getErrCode();
                                mvpView.showError2(booleanBaseInfo.getMessage());
                            } else {
                                UserManager.getInstance().saveThirdPartyLoginType(type);
                                KeyValueStore.putString("LOGOUT_EMAIL", accountName);
                                // Loading is shown again before the session load, whose callback
                                // hides it.
                                getMvpView().showLoading();
                                loadCoreData(true, true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().showError2(ThrowableMessages.getMessage(throwable));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 保存用户当前的登录方式
     */
    private void saveLoginMethodCache(RegisterType registerType) {
        // Stores the enum's ordinal under "login_type", so the stored number keeps its meaning
        // only while the order of the RegisterType constants stays the same.
        KeyValueStore.putInt(registerType.ordinal(), "login_type", false);
    }

    /**
     * 处理登录失败
     */
    private void dealLoginFailed(BaseInfo<LoginResultInfo> t, boolean isOnlySaveCache) {
        // Callers check the view for null before calling, and this method relies on that, using
        // getMvpView() without checking it; error 10007 without a value falls through to the last
        // branch and shows the message.
        if (t.getErrCode() == 10007 && t.getValue() != null) {
            int failedTime = t.getValue().getFailedTime();
            // Count-based routing: for example, a failedTime of 5 goes to onErrorCode(5), while 1
            // or 7 shows the server message.
            switch (failedTime) {
                case 2:
                case 3:
                    getMvpView().onLoginSuccess();
                    break;
                case 4:
                case 5:
                case 6:
                    getMvpView().onErrorCode(failedTime);
                    break;
                default:
                    getMvpView().showError(t.getMessage());
                    break;
            }
        } else if (t.getErrCode() == 10008) {
            // Error 10008 only dismisses the captcha, and 10014 only calls onLoginFinished;
            // neither shows a message.
            getMvpView().dismissCaptcha();
        } else if (t.getErrCode() == 10014) {
            getMvpView().onLoginFinished();
        } else if (t.getErrCode() == 10046) {
            // Two-factor choice follows the same rule as in thirdLogin, mobile before email, but
            // with an empty account name, since a plain login has none.
            LoginResultInfo info = t.getValue();
            if (info == null) {
                getMvpView().showError(t.getMessage());
                return;
            }
            if (info.getEnableMobile2Fa()) {
                getMvpView().onVerifyCodeSent(1, info.getVerAccount(), info.getToken(), "");
            } else if (info.getEnableEmail2Fa()) {
                getMvpView().onVerifyCodeSent(2, info.getVerAccount(), info.getToken(), "");
            } else {
                getMvpView().showError(t.getMessage());
            }
        } else if (t.getErrCode() == 10047) {
            // Error 10047 is handled in the same way as any unlisted code, by showing the server
            // message.
            getMvpView().showError(t.getMessage());
        } else {
            getMvpView().showError(t.getMessage());
        }
    }
}
