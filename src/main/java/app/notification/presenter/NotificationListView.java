package app.notification.presenter;

import com.zalnotix.module.user.message.notifications.model.NotificationItemInfo;

import java.util.List;

import mvp.BaseView;

/**
 * These are the callbacks the list presenter uses to show progress and the items.
 */
public interface NotificationListView extends BaseView {

    void showLoading3();

    /** The delete request succeeded: the screen drops the item it last selected. */
    void onNotificationDeleted();

    void showNotifications(List<NotificationItemInfo> notifications);
}
