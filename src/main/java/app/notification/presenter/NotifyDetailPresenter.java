/*
 * Declares detail loading and read-marking for one message id, typed through RxSchedulers to a
 * NotifyDetailView.
 */
package app.notification.presenter;

import mvp.RxSchedulers;

public abstract class NotifyDetailPresenter extends RxSchedulers<NotifyDetailView> {

    public abstract void loadDetail(String messageId);

    public abstract void sendHasRead(String messageId);
}
