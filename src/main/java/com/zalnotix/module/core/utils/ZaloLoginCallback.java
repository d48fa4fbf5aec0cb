/*
 * Reports the outcome of a Zalo SDK plugin call to EventTracker, tagged with the source and page
 * given at construction.
 */
package com.zalnotix.module.core.utils;

import analytics.EventTracker;
import com.zing.zalo.zalosdk.oauth.ZaloPluginCallback;

public final class ZaloLoginCallback implements ZaloPluginCallback
{
    public final String source;

    public final String page;

    public ZaloLoginCallback(String source, String page)
    {
        this.source = source;
        this.page = page;
    }


    @Override
    public final void onResult(boolean isSuccess, int errorCode, String message, String data) {
        // A failure is logged with the status "none"; errorCode, message and data are not passed
        // on.
        String status = isSuccess ? "success" : "none";
        EventTracker.trackPlatformResult(source, page, "zalo", status, isSuccess);
    }
}
