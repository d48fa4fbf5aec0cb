/*
 * Routes deep-link intents by URL content: URLs with "h5/assist/" are saved as the redirect target
 * through storeDeepLink, and URLs with "mideeplink" are tracked and their last path segment is
 * passed to PresenterCallback. lastDeepLinkPath lets a restored intent that carries the same path
 * be dropped.
 */
package app.action

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.webkit.URLUtil
import analytics.EventTracker
import app.util.KeyValueStore
import com.ixrerex.core.util.isNotNullOrEmpty
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.event.DynamicLinkEvent
import com.zalnotix.module.user.login.presenter.PresenterCallback

object DeepLinkHandler2 {

    var prefs: SharedPreferences? = null
    var callback: DeeplinkPreferenceListener? = null
    var lastDeepLinkPath = ""   //deep link 路径

    @JvmStatic
    fun handleDeepLink(intent: Intent, restored: Boolean) {
        val uri = intent.data
        val url = if (uri != null) uri.toString() else null
        if (url == null || !URLUtil.isValidUrl(url)) {
            return
        }
        // Assist URLs get needTitle=true unless they already mention it, joined with & when a
        // query exists: "x/h5/assist/a?b=1" becomes "x/h5/assist/a?b=1&needTitle=true".
        if (url.contains("h5/assist/")) {
            storeDeepLink(if (!url.contains("needTitle")) {
                if (url.contains("?")) "$url&needTitle=true" else "$url?needTitle=true"
            } else {
                url
            })
            return
        }
        if (!url.contains("mideeplink")) {
            return
        }
        // owner goes to PresenterCallback, and for restored launches it is also the KeyValueStore
        // key whose presence stops handling.
        val owner = if (restored) "adjust_deferred" else "deep_link"
        val parsed = Uri.parse(url)
        EventTracker.trackDataReviewSimple(parsed.toString(), "get_deeplink_adjust")
        val path = parsed.getLastPathSegment()
        if (restored && lastDeepLinkPath == path) {
            return
        }
        if (restored && KeyValueStore.containsKey(owner)) {
            return
        }
        // A null path is stored as empty, so a later restored intent with a null path never
        // matches it.
        lastDeepLinkPath = path ?: ""
        path.isNotNullOrEmpty(PresenterCallback(path, owner) as (String) -> Unit)
    }

    @JvmField
    var paused: Boolean = false

    /**
     * Calls hold the object's lock while the action runs, so two actions passed through here never
     * overlap.
     */
    @Synchronized
    @JvmStatic
    fun runUnlessPaused(action: () -> Unit) {
        if (paused) return
        action.invoke()
    }

    @JvmStatic
    fun storeDeepLink(url: String) {
        // redirectUrl is cleared again only when no "login_type" key exists and the URL contains
        // "sign_up"; the event is posted in both cases.
        AppState.redirectUrl = url
        val hasLogin = KeyValueStore.containsKey("login_type")
        url.contains("sign_in")
        if (!hasLogin && url.contains("sign_up")) {
            AppState.redirectUrl = ""
        }
        DynamicLinkEvent.post()
    }
}
