/*
 * Each branch starts exactly one navigation from the given activity. NotifyPathHelper.create picks
 * the status this way: a non-empty url gives TO_ANY, else a non-empty id gives TO_NOTIFY_DETAIL,
 * else TO_NOTIFY_LIST.
 */
package notification;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnotix.module.core.manager.PageRouteManager2;
import com.zalnotix.module.core.model.NotifyPath;
import com.zalnotix.module.core.model.NotifyStatus;
import com.zalnotix.module.user.message.notifications.view.NotificationDetailsActivity;

/**
 * Opens what a notification points at (see NotifyStatus): the notification list, one
 * notification's details, or any page by its route url. NOTHING opens nothing.
 */
public final class NotifyPathHandler {

    private NotifyPathHandler() {
    }

    public static void handle(NotifyPath notifyPath, Activity activity) {
        switch (notifyPath.notifyStatus) {
            case NotifyStatus.TO_NOTIFY_LIST:
                ARouter.getInstance().build("/user/notificationsActivity").navigation(activity);
                return;
            case NotifyStatus.TO_NOTIFY_DETAIL:
                Intent intent = new Intent(activity, NotificationDetailsActivity.class);
                // The notification id travels to the details screen as an extra under the
                // "EXTRA_ID" key.
                intent.putExtra("EXTRA_ID", notifyPath.id);
                activity.startActivity(intent);
                return;
            case NotifyStatus.TO_ANY:
                // The path goes to the router unchanged; for paths made by NotifyPathHelper.create
                // it is the pushed url.
                PageRouteManager2.Companion.getInstance().navigate(activity, notifyPath.path);
                return;
            // Any other status falls through here, and nothing is opened.
            default:
        }
    }
}
