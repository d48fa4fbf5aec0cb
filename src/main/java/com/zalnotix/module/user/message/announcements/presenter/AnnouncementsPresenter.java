/*
 * Fetches pages of announcements and marks one announcement as read through NoticeApi, then hands
 * the results to the attached view. loadData sends the account name and user token with each page
 * request, shows the result list, stores the server's unread count in NotificationCountManager and
 * posts a NotificationUpdateEvent. setHasRead shows loading, calls markAsRead, then dismisses
 * loading and reports success or an error. Every callback first checks getMvpView() for null,
 * because the view can detach before the response arrives.
 */
package com.zalnotix.module.user.message.announcements.presenter;

import org.greenrobot.eventbus.EventBus;

import locator.ServiceLocator2;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.model.BasePageInfo;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.user.message.announcements.model.AnnouncementsInfo;

import mvp.RxSchedulers;

import network.ServiceFactory;

import app.util.ToastUtils;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import app.notification.NotificationCountManager;

import events.NotificationUpdateEvent;

import ue.NoticeApi;

import ve.MvpPresenter;
import ve.MvpView;

public class AnnouncementsPresenter extends MvpPresenter {


    @Override
    public void loadData(int pageNo) {
        String account = (ServiceLocator2.getInstance().userProvider).getAccountName();
        String userToken = (ServiceLocator2.getInstance().userProvider).getUserToken2();
        NoticeApi noticeApi = ServiceFactory.INSTANCE.create(NoticeApi.class);
        // The page size is fixed at 10, so pageNo is the only paging input the caller controls.
        UiUtils.subscribeIoObserveMain(noticeApi.getAnnouncements(pageNo, 10, account, userToken))
                .compose(RxSchedulers.rxSchedulerHelper())
                .subscribe(new Observer<BaseInfo<BasePageInfo<AnnouncementsInfo>>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<BasePageInfo<AnnouncementsInfo>> info) {
                        if (getMvpView() != null) {
                            // A successful response with a null value is handled as a failure, and
                            // the server's message is shown.
                            if (info.isSuccessful() && info.getValue() != null) {
                                ((MvpView) getMvpView()).showAnnouncements(info.getValue().getResultList());
                                // The shared unread counter is overwritten before the event is
                                // posted, so subscribers that react to NotificationUpdateEvent
                                // read the new count.
                                NotificationCountManager.getInstance().unreadCount = info.getValue().getUnReadSize();
                                EventBus.getDefault().post(new NotificationUpdateEvent());
                            } else {
                                getMvpView().showError(info.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            // Network and parsing failures are turned into display text by
                            // ThrowableMessages rather than shown raw.
                            getMvpView().showError(ThrowableMessages.getMessage(e));
                        }
                    }
                });
    }

    @Override
    public void setHasRead(String id) {
        // The request is still sent when no view is attached; only the loading indicator is
        // skipped.
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        NoticeApi noticeApi = ServiceFactory.INSTANCE.create(NoticeApi.class);
        // The id is handed back unchanged to onReadSuccess, so the view can update the same row it
        // asked about.
        noticeApi.markAsRead(String.valueOf(id))
                .compose(RxSchedulers.rxSchedulerHelper())
                .subscribe(new Observer<BaseInfo<String>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<String> info) {
                        if (getMvpView() != null) {
                            // Loading is dismissed before the branch, so the indicator is hidden
                            // on both success and server failure.
                            getMvpView().dismissLoading();
                            if (info.isSuccessful()) {
                                getMvpView().onReadSuccess(id);
                            } else {
                                getMvpView().showError(info.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().dismissLoading();
                            // Transport errors here appear as a toast, while server-side failures
                            // in onNext go through the view's showError.
                            ToastUtils.show(ThrowableMessages.getMessage(e));
                        }
                    }
                });
    }
}
