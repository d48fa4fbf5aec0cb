/*
 * Drives two email steps for the verify screen. changeVerifyEmail submits the code to
 * VerificationApi.activateEmail and maps the reply to success, a limit-reached state or an error
 * message. checkEmailVerifyStatus zips a fresh user-info fetch with the verify-status call.
 * mergeVerifyResults copies the fetched email into the stored user in the UserManager singleton,
 * and onNext then reads isEmailBound() from that same store, so the merge must run before the
 * read. Both flows hide loading in onNext and onError and skip all view calls once the view is
 * detached.
 */
package com.zalnotix.module.user.info.verify.presenter;

import android.annotation.SuppressLint;

import mvp.RxSchedulers;

import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.model.UserInfo;

import network.ServiceFactory;

import api.ApiService;

import api.AccountApi;

import io.reactivex.observers.DisposableObserver;

import contract.EmailVerifyPresenterBase;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import verification.VerificationApi;

public class VerifyEmailPresenter extends EmailVerifyPresenterBase {
    @Override
    public void changeVerifyEmail(String code) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        ServiceFactory.INSTANCE.create(VerificationApi.class).activateEmail(code)
                .compose(RxSchedulers.rxSchedulerHelper())
                .subscribe(new DisposableObserver<BaseInfo<JsonObject>>() {
                    @Override
                    public void onNext(BaseInfo<JsonObject> result) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            if (result.isSuccessful()) {
                                // 邮箱验证
                                getMvpView().onSendEmailSuccess();
                            } else {
                                // Error 10040 goes to onEmailLimitReached instead of an error
                                // message. Every other code goes through UiUtils.getErrorMessage
                                // with true.
                                if (result.getErrCode() == 10040) {
                                    getMvpView().onEmailLimitReached();
                                } else {
                                    getMvpView().showError(UiUtils.getErrorMessage(result.getErrCode(), result.getMessage(), true));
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

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void checkEmailVerifyStatus() {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        // zip pairs the first item of each source and calls mergeVerifyResults once both have
        // emitted; if either source errors, the error goes to onError, the merge never runs and
        // the stored user is left unchanged. Only the user-info source is composed with
        // rxSchedulerHelper here; getVerifyStatus is passed as it is returned.
        Observable.zip(ServiceFactory.INSTANCE.create(ApiService.class).fetchUserInfo().compose(RxSchedulers.rxSchedulerHelper()),
                AccountApi.getVerifyStatus(), VerifyEmailPresenter::mergeVerifyResults).subscribe(new Observer<BaseInfo<Boolean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseInfo<Boolean> result) {
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                    if (result.isSuccessful()){
                        // This runs after mergeVerifyResults has passed the updated user info to
                        // saveUserInfo(), so isEmailBound() is read after that write.
                        getMvpView().onEmailBindResult(com.google.android.gms.internal.fido.UserManager.getInstance().isEmailBound());
                    }else {
                        // When either call failed, this message comes from mergeVerifyResults,
                        // which prefers the verify-status message.
                        getMvpView().showError(result.getMessage());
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

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Combines the user-info reply (result1) and the verify-status reply (result2) into one
     * success flag. Both parameters are raw BaseInfo types, so nothing checks the payload type
     * before the cast below. Success requires both to succeed; the stored email is updated only
     * when result1 also carries a value.
     */
    public static BaseInfo<Boolean> mergeVerifyResults(BaseInfo result1,BaseInfo result2){
        BaseInfo<Boolean> result=new BaseInfo<>();
        if (result1.isSuccessful()&&result2.isSuccessful()){
            if (result1.isSuccessful()&&result1.getValue()!=null){
                com.google.android.gms.internal.fido.UserManager fidoClient=com.google.android.gms.internal.fido.UserManager.getInstance();
                // Only the email is copied over. The other fields of the object from getUserInfo() stay as
                // they were. The value must be a UserInfo or the cast throws.
                String email =((UserInfo)result1.getValue()).getEmail();
                // getUserInfo() must return a non-null object here, or setEmail throws inside the
                // zip function and RxJava delivers that exception to onError.
                UserInfo userInfo =fidoClient.getUserInfo();
                userInfo.setEmail(email);
                fidoClient.saveUserInfo(userInfo);
            }
            // Success is set even when result1 has no value and no email was written.
            result.setSuccessful(true);
        }else {
            // Both checks run without an else, so when both fail result2's message overwrites
            // result1's: failures "A" and "B" give "B", while only result1 failing gives "A".
            if (!result1.isSuccessful()){
                result.setSuccessful(false);
                result.setMessage(result1.getMessage());
            }
            if (!result2.isSuccessful()){
                result.setSuccessful(false);
                result.setMessage(result2.getMessage());
            }
        }
        return result;
    }
}
