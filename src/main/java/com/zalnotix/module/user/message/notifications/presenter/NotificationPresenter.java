/*
 * Drives the notification list: loading pages, deleting single items and marking all read, each
 * through a request to the notification API run by RxSchedulers' helper. Results go to the
 * attached view, which every callback rechecks because it may detach before the reply. A
 * successful page also writes the unread count into the NotificationCountManager singleton and
 * posts a NotificationUpdateEvent. Delete and read-all show showLoading2 before the request,
 * dismiss it on every outcome, and report failures as toasts.
 */
package com.zalnotix.module.user.message.notifications.presenter;

import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.model.BasePageInfo;
import com.zalnotix.module.user.message.notifications.model.NotificationItemInfo;

import mvp.RxSchedulers;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import events.NotificationUpdateEvent;
import network.ServiceFactory;
import app.notification.NotificationApi;
import app.notification.presenter.NotificationListPresenter;
import app.notification.presenter.NotificationListView;
import io.reactivex.Observer;
import app.notification.NotificationCountManager;
import app.util.ToastUtils;

public class NotificationPresenter extends NotificationListPresenter {
    @Override
    public void loadNotification(int page) {
        // Requests the given page with a fixed size of 20; the three leading arguments are left
        // null.
        ServiceFactory.INSTANCE.create(NotificationApi.class)
                .getNotificationPage(null, null, null, page, 20)
                .compose(RxSchedulers.rxSchedulerHelper())
                .subscribe(new Observer<BaseInfo<BasePageInfo<NotificationItemInfo>>>() {
                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            // Transport errors go to the view's error state with text from
                            // ThrowableMessages, unlike server-side failures, which only toast.
                            getMvpView().showError(ThrowableMessages.getMessage(t));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<BasePageInfo<NotificationItemInfo>> baseInfo) {
                        if (getMvpView() != null) {
                            // Read before the success check but used only after success is
                            // confirmed.
                            BasePageInfo<NotificationItemInfo> info = baseInfo.getValue();
                            if (baseInfo.isSuccessful()) {
                                // A successful reply with no page or no list shows nothing, leaves
                                // the unread count untouched and posts no event.
                                if (info != null && info.getResultList() != null) {
                                    ((NotificationListView) getMvpView()).showNotifications(info.getResultList());
                                    // 消息小红点刷新
                                    NotificationCountManager.getInstance().unreadCount = info.getUnReadSize();
                                    // Posted after the count is written, so subscribers reading
                                    // the singleton see the new value.
                                    EventBus.getDefault().post(new NotificationUpdateEvent());
                                }
                            } else {
                                // On server-side failure the view's list is not touched; only a
                                // toast appears.
                                ToastUtils.show(baseInfo.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void deleteById(String id) {
        // The indicator is raised before the request, and both the success and the error callback
        // dismiss it.
        if (getMvpView() != null) {
            getMvpView().showLoading2();
        }
        // This presenter does not edit the list itself; the view learns of a successful delete
        // only through onNotificationDeleted.
        ServiceFactory.INSTANCE.create(NotificationApi.class)
                .deleteNotification(id)
                .compose(RxSchedulers.rxSchedulerHelper())
                .subscribe(new Observer<BaseInfo<JsonObject>>() {
                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            // Dismissed before the toast so a failed delete does not leave the
                            // indicator showing.
                            getMvpView().dismissLoading();
                            ToastUtils.show(ThrowableMessages.getMessage(t));
                        }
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
                            // Dismissed before the result is checked, so success and server
                            // failure both clear the indicator.
                            getMvpView().dismissLoading();
                            if (baseInfo.isSuccessful()) {
                                // The view's signal that the delete succeeded.
                                getMvpView().onNotificationDeleted();
                            } else {
                                ToastUtils.show(baseInfo.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void readAll() {
        if (getMvpView() != null) {
            getMvpView().showLoading2();
        }
        // Uses the same read endpoint as the detail screen, passing the literal id "all" in place
        // of a single notification id.
        ServiceFactory.INSTANCE.create(NotificationApi.class)
                .markNotificationRead("all")
                .compose(RxSchedulers.rxSchedulerHelper())
                .subscribe(new Observer<BaseInfo<JsonObject>>() {
                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            getMvpView().dismissLoading();
                            ToastUtils.show(ThrowableMessages.getMessage(t));
                        }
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
                            getMvpView().dismissLoading();
                            if (baseInfo.isSuccessful()) {
                                // The unread count is not touched here; this presenter writes it
                                // only in loadNotification.
                                getMvpView().showLoading3();
                            } else {
                                ToastUtils.show(baseInfo.getMessage());
                            }
                        }
                    }
                });
    }

}
