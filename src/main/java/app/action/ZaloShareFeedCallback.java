/*
 * Logs the result flag of a Zalo feed share as a zalo "success" or "none" event under the event
 * name and source the caller passed in.
 */
package app.action;

import com.zing.zalo.zalosdk.oauth.ZaloPluginCallback;

import analytics.EventTracker;

public final class ZaloShareFeedCallback implements ZaloPluginCallback {

    public final String eventName;
    public final String eventSource;

    public ZaloShareFeedCallback(String eventName, String eventSource) {
        this.eventName = eventName;
        this.eventSource = eventSource;
    }

    @Override
    public void onResult(boolean result, int errorCode, String resultString, String userId) {
        // Any false result maps to "none", whatever the error code.
        String status = result ? "success" : "none";
        EventTracker.trackActivityEvent(eventName, eventSource, "zalo", status, result);
    }
}
