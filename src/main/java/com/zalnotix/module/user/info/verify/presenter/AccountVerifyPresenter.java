/*
 * Refreshes the account info from the server and, when the refresh succeeds and the stored user
 * has at least one verification status, asks the view to show it. Loading is shown before the
 * request and hidden in both onNext and onError. Every view call is guarded by getMvpView() !=
 * null, since the view can be detached before the response arrives.
 */
package com.zalnotix.module.user.info.verify.presenter;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.model.VerificationStatus;

import api.AccountApi;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import contract.AccountVerifyPresenterBase;

public class AccountVerifyPresenter extends AccountVerifyPresenterBase {

    @Override
    public void loadInitData() {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        AccountApi.refreshAccountInfo().subscribe(new DisposableObserver<BaseInfo<Boolean>>() {
            @Override
            public void onNext(BaseInfo<Boolean> result) {
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                    // 根据返回结果，显示界面
                    if (result.isSuccessful()) {
                        // The result only carries a success flag, so the status list is read from
                        // UserManager.getInstance().getUserInfo() instead.
                        List<VerificationStatus> list = com.google.android.gms.internal.fido.UserManager.getInstance().getUserInfo().getVerificationStatus();
                        // A null or empty list leaves the screen with loading hidden and nothing
                        // else shown; no error is reported for that case.
                        if (list != null && !list.isEmpty()) {
                            getMvpView().showVerificationStatus();
                        }
                    } else {
                        // A server-side failure shows the raw message from the reply, not one
                        // mapped from its error code.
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
}
