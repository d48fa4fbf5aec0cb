/*
 * Declares the notification-list actions a concrete presenter must implement, typed through
 * RxSchedulers to a NotificationListView.
 */
package app.notification.presenter;

import mvp.RxSchedulers;

public abstract class NotificationListPresenter extends RxSchedulers<NotificationListView> {

    public abstract void loadNotification(int newpage);

    public abstract void deleteById(String messageId);

    public abstract void readAll();

}
