package notifypath

import android.app.Activity
import com.zalnotix.module.core.model.NotifyPath
import com.zalnotix.module.core.model.NotifyStatus
import locator.ServiceLocator2

/**
 * Turns a push message's fields into the NotifyPath that the splash screen and the running app route.
 */
object NotifyPathHelper {

    /**
     * Returns the url ("" for null) and the account flag: NotifyPath.LIVE or NotifyPath.DEMO as sent,
     * anything else "" (no account check).
     */
    @JvmStatic
    fun parseUrlLive(url: String?, isLive: String?): Pair<String, String> {
        val live = if (NotifyPath.LIVE.equals(isLive, true) || NotifyPath.DEMO.equals(isLive, true)) isLive!!.lowercase() else ""
        return Pair(url ?: "", live)
    }

    /**
     * A url opens that page, else a message id opens its detail, else the message list opens.
     */
    @JvmStatic
    fun create(id: String?, url: String?, templateCode: String?, pushParams: String?, isLive: String?): NotifyPath {
        val status = when {
            !url.isNullOrEmpty() -> NotifyStatus.TO_ANY
            !id.isNullOrEmpty() -> NotifyStatus.TO_NOTIFY_DETAIL
            else -> NotifyStatus.TO_NOTIFY_LIST
        }
        return NotifyPath(status, url ?: "", url ?: "", id ?: "", templateCode ?: "", pushParams ?: "", isLive ?: "")
    }

    /** Routes the path from the screen on top of the running app. */
    @JvmStatic
    fun open(path: NotifyPath, activity: Activity) {
        ServiceLocator2.getInstance().appProvider.handleNotifyPath(path, activity)
    }
}
