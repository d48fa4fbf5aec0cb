package app.notification;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.BasePageInfo;

import events.NotificationUpdateEvent;
import io.reactivex.schedulers.Schedulers;
import network.ServiceFactory;
import org.greenrobot.eventbus.EventBus;

/**
 * The unread notification count behind the message badges. refresh() reads it from the notification
 * page (its unReadSize) and posts a NotificationUpdateEvent; subscribers read the count from here.
 */
public final class NotificationCountManager {
    private static final NotificationCountManager INSTANCE = new NotificationCountManager();

    public int unreadCount;

    public static NotificationCountManager getInstance() {
        return INSTANCE;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int count) {
        unreadCount = count;
    }

    /**
     * Fetches the first notification page; a failed response or a null page leaves the count as it was
     * and posts no event.
     */
    public void refresh() {
        ServiceFactory.INSTANCE.create(NotificationApi.class)
                .getNotificationPage(null, null, null, 0, 1)
                .subscribeOn(Schedulers.io())
                .subscribe(info -> {
                    BasePageInfo<?> page = info.getValue();
                    if (info.isSuccessful() && page != null) {
                        unreadCount = page.getUnReadSize();
                        EventBus.getDefault().post(new NotificationUpdateEvent());
                    }
                }, error -> { });
    }
}
