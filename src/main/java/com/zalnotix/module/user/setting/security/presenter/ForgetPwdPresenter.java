/*
 * Runs the password reset and change requests for its view: sending a code by email, SMS or
 * WhatsApp, checking a submitted code to get a ticket, and then resetting with that ticket or
 * changing the password directly. Each request shows the loading indicator first when a view is
 * attached. Each onNext, onSuccess and onError handler checks getMvpView again, does nothing if it
 * is null, and otherwise dismisses loading before reporting. The three code-sending paths share
 * one reply pattern: success reports the code sent, retryable error codes open a robot check, and
 * other failures report the send as failed with a message.
 */
package com.zalnotix.module.user.setting.security.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.model.CaptchaResultInfoKtKt;
import com.zalnotix.module.user.info.verify.presenter.ModeDispatcher;
import com.zalnotix.module.user.setting.security.model.VerifyCodeInfo;

import api.AccountApi;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;

import app.login.request.LoginApi;

import password.BasePresenter;

import network.ServiceFactory;

import io.reactivex.disposables.Disposable;

import mvp.RxSchedulers;

import security.SecurityApi;
import verification.VerificationApi;

import util.CommonUtil;

public class ForgetPwdPresenter extends BasePresenter {


    /**
     * Posts the code fields in params to submitVerification, converting the Single to an
     * Observable before scheduling. onNext picks one of three outcomes: a successful response with
     * a value sends its ticket to onCodeVerified, error code 10014 calls onVerifyCodeError, and
     * anything else, including success with no value, shows the server message.
     */
    private void checkSmsVerifyCode(Map<String, String> params) {
        if (getMvpView() != null) {
            getMvpView().showLoading2();
        }
        ServiceFactory.INSTANCE.create(VerificationApi.class)
                .submitVerification(params).toObservable()
                .compose(RxSchedulers.rxSchedulerHelper())
                .subscribe(new Observer<BaseInfo<VerifyCodeInfo>>() {
                    // Network or parse failures dismiss loading and show a message derived from
                    // the throwable.
                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().dismissLoading();
                            getMvpView().showError(ThrowableMessages.getMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<VerifyCodeInfo> info) {
                        if (getMvpView() != null) {
                            getMvpView().dismissLoading();
                            if (info.isSuccessful() && info.getValue() != null) {
                                getMvpView().onCodeVerified(info.getValue().ticket);
                                return;
                            } else if (info.getErrCode() == 10014) {
                                getMvpView().onVerifyCodeError();
                                return;
                            }
                            getMvpView().showError(info.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends a verification code with params built by getEmailCode or getMobileSmsCode and maps the
     * reply to view callbacks.
     */
    private void loadVerifyCode(Map<String, String> params) {
        if (getMvpView() != null) {
            getMvpView().showLoading2();
        }

        AccountApi.sendVerifyCode(params).subscribe(new SingleObserver<BaseInfo<JsonObject>>() {
            // Runs for replies the server returned; isSuccessful decides between reporting success
            // and the error-code handling below.
            @Override
            public void onSuccess(BaseInfo<JsonObject> accountInfoBaseInfo) {
                if (getMvpView() != null) {
                    getMvpView().dismissLoading();
                    if (accountInfoBaseInfo.isSuccessful()) {
                        // 验证码发送成功,操作成功
                        getMvpView().onSendCodeSuccess();
                    } else {
                        // Retryable error codes open a robot check with the transformed code
                        // instead of reporting a failure, so onSendCodeFailed is not called on
                        // this path.
                        if (CommonUtil.isRetryableError(accountInfoBaseInfo.getErrCode())) {
                            getMvpView().showRobotCheck(CaptchaResultInfoKtKt.transformRobotCode(accountInfoBaseInfo.getErrCode()));
                        } else {
                            getMvpView().onSendCodeFailed();
                            // The last argument is true only when params has an email key, which
                            // getEmailCode sets and getMobileSmsCode does not.
                            getMvpView().showCodeError(UiUtils.getErrorMessage(accountInfoBaseInfo.getErrCode(), accountInfoBaseInfo.getMessage(),
                                    params.containsKey("email")));
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // Unlike the reply path, a thrown error shows the message before calling
                // onSendCodeFailed.
                if (getMvpView() != null) {
                    getMvpView().dismissLoading();
                    getMvpView().showCodeError(ThrowableMessages.getMessage(e));
                    getMvpView().onSendCodeFailed();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void changePwd(String oldPwd, String newPwd) {
        if (getMvpView() != null) {
            getMvpView().showLoading2();
        }

        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(oldPwd)) {
            map.put("oldPassword", oldPwd);
        }
        map.put("newPassword", newPwd);
        ServiceFactory.INSTANCE.create(SecurityApi.class)
                .changePassword(map)
                .compose(RxSchedulers.rxSingleSchedulerHelper())
                .subscribe(new SingleObserver<BaseInfo<String>>() {
                    @Override
                    public void onSuccess(BaseInfo<String> info) {
                        if (getMvpView() != null) {
                            getMvpView().dismissLoading();
                            // Success calls onPasswordChanged, the same view callback resetPwd
                            // uses.
                            if (info.isSuccessful()) {
                                getMvpView().onPasswordChanged();
                            } else {
                                getMvpView().showError(info.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().dismissLoading();
                            getMvpView().showError(ThrowableMessages.getMessage(e));
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public void checkEmailCode(String email, String code) {
        checkSmsVerifyCode(ModeDispatcher.newTwoEntryMap("email", email, "verificationCode", code));
    }

    @Override
    public void checkMobileSmsCode(String countryCode, String mobile, String code) {
        // The number goes under the key mobileNumber here, while getMobileSmsCode sends it under
        // phoneNumber.
        HashMap<String, String> params = ModeDispatcher.newTwoEntryMap("countryCallingCode", countryCode,
                "mobileNumber", mobile);
        params.put("verificationCode", code);
        checkSmsVerifyCode(params);
    }

    @Override
    public void getEmailCode(String email, String reCaptchaToken, String reCaptchaPlatform) {
        // newTwoEntryMap returns a HashMap, so the purpose and reCAPTCHA fields can be added
        // before loadVerifyCode sends them; the reCAPTCHA values are put even when null.
        HashMap<String, String> params = ModeDispatcher.newTwoEntryMap("email", email, "method", "EMAIL");
        params.put("purpose", "RESET_PASSWORD");
        params.put("reCAPTCHAToken", reCaptchaToken);
        params.put("reCAPTCHAPlatform", reCaptchaPlatform);
        loadVerifyCode(params);
    }

    @Override
    public void getMobileSmsCode(String countryCode, String mobile, String reCaptchaToken, String reCaptchaPlatform) {

        HashMap<String, String> params = ModeDispatcher.newTwoEntryMap("countryCallingCode", countryCode, "phoneNumber", mobile);
        params.put("method", "SMS");
        params.put("purpose", "RESET_PASSWORD");
        params.put("reCAPTCHAToken", reCaptchaToken);
        params.put("reCAPTCHAPlatform", reCaptchaPlatform);
        loadVerifyCode(params);
    }

    @Override
    public void getWhatsAppCode(String countryCode, String mobile, String reCaptchaToken, String reCaptchaPlatform) {
        if (getMvpView() != null) {
            getMvpView().showLoading2();
        }

        LoginApi.sendWhatsAppCode(countryCode, mobile, reCaptchaToken, "RESET_PASSWORD",
                reCaptchaPlatform).subscribe(new SingleObserver<BaseInfo<JsonObject>>() {
            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    getMvpView().dismissLoading();
                    getMvpView().showCodeError(ThrowableMessages.getMessage(e));
                    getMvpView().onSendCodeFailed();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseInfo<JsonObject> accountInfoBaseInfo) {
                if (getMvpView() != null) {
                    getMvpView().dismissLoading();
                    if (accountInfoBaseInfo.isSuccessful()) {
                        // 验证码发送成功,操作成功
                        getMvpView().onSendCodeSuccess();
                    } else {
                        if (CommonUtil.isRetryableError(accountInfoBaseInfo.getErrCode())) {
                            getMvpView().showRobotCheck(CaptchaResultInfoKtKt.transformRobotCode(accountInfoBaseInfo.getErrCode()));
                        } else {
                            getMvpView().onSendCodeFailed();
                            // Passes false because this request carries no email.
                            getMvpView().showCodeError(UiUtils.getErrorMessage(accountInfoBaseInfo.getErrCode(), accountInfoBaseInfo.getMessage(),
                                    false));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void resetPwd(String ticket, String newPassword) {
        if (getMvpView() != null) {
            getMvpView().showLoading2();
        }
        ServiceFactory.INSTANCE.create(SecurityApi.class)
                .resetPassword(newPassword, ticket)
                .compose(RxSchedulers.rxSchedulerHelper())
                .subscribe(new Observer<BaseInfo<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().dismissLoading();
                            getMvpView().showError(ThrowableMessages.getMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<String> info) {
                        if (getMvpView() != null) {
                            getMvpView().dismissLoading();
                            if (info.isSuccessful()) {
                                getMvpView().onPasswordChanged();
                                return;
                            }
                            getMvpView().showError(info.getMessage());
                        }
                    }
                });
    }
}
