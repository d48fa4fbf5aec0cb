/*
 * Fetches one notification's detail and reports its read state through the notification API,
 * pushing results to the attached view. Both requests run through RxSchedulers' helper and answer
 * on an anonymous Observer. Each callback checks the view first because the view can be detached
 * before the response arrives. loadDetail puts the view into a new status first, then calls
 * showDetail on success with a value, showError otherwise, and showDetailFailure on a transport
 * error.
 */
package com.zalnotix.module.user.message.notifications.presenter;

import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.user.message.notifications.model.NotifyDetailModel;

import mvp.RxSchedulers;
import io.reactivex.disposables.Disposable;
import network.ServiceFactory;
import app.notification.NotificationApi;
import app.notification.presenter.NotifyDetailPresenter;
import io.reactivex.Observer;

public class NotificationDetailsPresenter extends NotifyDetailPresenter {

    @Override
    public void loadDetail(String msgId) {
        // Runs before the request so the view changes its status ahead of any response.
        getMvpView().clearOrderForm();
        ServiceFactory.INSTANCE.create(NotificationApi.class)
                .getNotificationDetail(msgId)
                .compose(RxSchedulers.rxSchedulerHelper())
                .subscribe(new Observer<BaseInfo<NotifyDetailModel>>() {
                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            getMvpView().showDetailFailure();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<NotifyDetailModel> baseInfo) {
                        if (getMvpView() != null) {
                            // A successful envelope whose value is null is handled like a failure
                            // and shows the server message.
                            if (baseInfo.isSuccessful() && baseInfo.getValue() != null) {
                                getMvpView().showDetail(baseInfo.getValue());
                            } else {
                                getMvpView().showError(baseInfo.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void sendHasRead(String id) {
        ServiceFactory.INSTANCE.create(NotificationApi.class)
                .markNotificationRead(id)
                .compose(RxSchedulers.rxSchedulerHelper())
                .subscribe(new Observer<BaseInfo<JsonObject>>() {
                    // Errors are dropped, so a failed read mark leaves the UI unchanged.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<JsonObject> baseInfo) {
                        if (getMvpView() != null) {
                            if (baseInfo.isSuccessful()) {
                                // In NotificationDetailsActivity this posts the shared
                                // AccountEventHolder with the current notification id on the
                                // EventBus.
                                getMvpView().showDetailLoading();
                            }
                        }
                    }
                });
    }

}
