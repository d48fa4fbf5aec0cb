/*
 * Sends phone verification codes and submits the code the user enters. getPhoneSMSCode posts a
 * parameter map to AccountApi.sendVerifyCode and getWhatsAppCode calls LoginApi.sendSmsCode; both
 * handle the reply the same way, reporting success through onSmsSent and routing failures either
 * to a captcha result or to an error message. verifyPhone checks the entered code with
 * VerificationApi.autoVerify. Each flow shows loading first, hides it on any reply and skips view
 * calls if the view is detached.
 */
package com.zalnotix.module.user.info.verify.presenter;

import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.model.CaptchaResultInfoKtKt;

import analytics.EventTracker;

import mvp.RxSchedulers;

import network.ServiceFactory;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

import app.login.request.LoginApi;

import contract.PhoneBindPresenter;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import util.CommonUtil;

import verification.VerificationApi;

import api.AccountApi;

public class VerifyPhonePresenter extends PhoneBindPresenter {

    @Override
    public void getPhoneSMSCode(String number, String phone, String token, String platform) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        // The map starts with purpose and countryCallingCode, where the caller's number argument
        // is the calling code, not the phone; the phone, the fixed SMS method and the reCAPTCHA
        // token and platform are added after it.
        HashMap params = ModeDispatcher.newTwoEntryMap("purpose", "VERIFY_MOBILE_PHONE", "countryCallingCode",number);
        params.put("phoneNumber", phone);
        params.put("method", "SMS");
        params.put("reCAPTCHAToken", token);
        params.put("reCAPTCHAPlatform", platform);
        // sendVerifyCode yields a Single, so one onSuccess or onError ends the request and there
        // is no completion callback.
        AccountApi.sendVerifyCode(params).subscribe(new SingleObserver<BaseInfo<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseInfo<JsonObject> result) {
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                    if (result.isSuccessful()) {
                        getMvpView().onSmsSent();
                    } else {
                        // Every failed reply is tracked before it is routed; the error code is
                        // sent as a string, so code 10001 becomes "10001".
                        EventTracker.trackActionEvent(48, "phoneVerify", "verificationCodeFail", result.getErrCode()+"", "none", null, null);
                        // Codes that CommonUtil.isRetryableError accepts reach the view as a
                        // captcha result built by transformRobotCode instead of as text; all
                        // others are mapped by UiUtils.getErrorMessage with false, where the email
                        // presenter passes true.
                        if (CommonUtil.isRetryableError(result.getErrCode())){
                            getMvpView().onCaptchaResult(CaptchaResultInfoKtKt.transformRobotCode(result.getErrCode()));
                        }else {
                            getMvpView().showError(UiUtils.getErrorMessage(result.getErrCode(), result.getMessage(), false));
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                    getMvpView().showError(ThrowableMessages.getMessage(e));
                }
            }
        });
    }

    @Override
    public void getWhatsAppCode(String phone, String country, String code, String create) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        // The fixed purpose "VERIFY_MOBILE_PHONE" is passed fourth; phone, country, code and
        // create are forwarded unchanged in the order sendSmsCode takes them.
        LoginApi.sendSmsCode(phone, country, code, "VERIFY_MOBILE_PHONE",create).subscribe(new SingleObserver<BaseInfo<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseInfo<JsonObject> result) {
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                    if (result.isSuccessful()) {
                        getMvpView().onSmsSent();
                    } else {
                        // Failure handling repeats getPhoneSMSCode exactly, so the two paths stay
                        // alike only if both are changed together.
                        EventTracker.trackActionEvent(48, "phoneVerify", "verificationCodeFail", result.getErrCode()+"", "none", null, null);
                        if (CommonUtil.isRetryableError(result.getErrCode())){
                            getMvpView().onCaptchaResult(CaptchaResultInfoKtKt.transformRobotCode(result.getErrCode()));
                        }else {
                            getMvpView().showError(UiUtils.getErrorMessage(result.getErrCode(), result.getMessage(), false));
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                    getMvpView().showError(ThrowableMessages.getMessage(e));
                }
            }
        });
    }

    @Override
    public void verifyPhone(String phone, String code, String token) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        // The entered code is checked with the type "MOBILE_PHONE"; unlike the two send calls,
        // this request goes through rxSchedulerHelper and a DisposableObserver, so the result
        // arrives in onNext.
        ServiceFactory.INSTANCE.create(VerificationApi.class).autoVerify(phone, code, token, "MOBILE_PHONE")
                .compose(RxSchedulers.rxSchedulerHelper())
                .subscribe(new DisposableObserver<BaseInfo<JsonObject>>() {
                    @Override
                    public void onNext(BaseInfo<JsonObject> result) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            if (result.isSuccessful()) {
                                getMvpView().onPhoneVerified();
                            } else {
                                // Error 10014 goes to onCodeError. Other failures show the
                                // server message as is, without UiUtils.getErrorMessage.
                                if (result.getErrCode() == 10014) {
                                    getMvpView().onCodeError();
                                } else {
                                    getMvpView().showError(result.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            // Transport failures and exceptions are turned into text by
                            // ThrowableMessages rather than by error code.
                            getMvpView().showError(ThrowableMessages.getMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
