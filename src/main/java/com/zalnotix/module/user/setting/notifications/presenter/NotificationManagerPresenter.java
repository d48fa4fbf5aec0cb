/*
 * Loads the notification options for the settings screen and passes them to the attached view.
 * Both the options request and AccountApi.fetchSettings must answer before anything is delivered,
 * but only the options response is used. An unsuccessful response, or an error from either
 * request, ends in showError.
 */
package com.zalnotix.module.user.setting.notifications.presenter;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.model.NotificationInfo;

import java.util.List;

import api.AccountApi;
import api.NotificationApi;
import mvp.RxSchedulers;
import contract.NotificationManagerView;
import io.reactivex.disposables.Disposable;
import network.ServiceFactory;
import io.reactivex.Observable;
import io.reactivex.Observer;

public class NotificationManagerPresenter extends RxSchedulers<NotificationManagerView> {

    public void getOptions() {
        // zip pairs the first emission of each source, so the view hears nothing until both
        // requests have answered; the combiner keeps rsp1 and drops the settings result.
        Observable.zip(ServiceFactory.INSTANCE.create(NotificationApi.class).getNotificationOptions(),
                        AccountApi.fetchSettings(),
                        (rsp1, rsp2) -> rsp1)
                .compose(RxSchedulers.rxSchedulerHelper())
                .subscribe(new Observer<BaseInfo<List<NotificationInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<List<NotificationInfo>> rsp) {
                        // The view may have detached before the response arrives, so each callback
                        // checks it first.
                        if (null != getMvpView()) {
                            // A successful response with a null value counts as a failure and
                            // shows the response message instead.
                            if (rsp.isSuccessful() && null != rsp.getValue()) {
                                getMvpView().showNotificationOptions(rsp.getValue());
                            } else {
                                getMvpView().showError(rsp.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != getMvpView()) {
                            getMvpView().showError(ThrowableMessages.getMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
