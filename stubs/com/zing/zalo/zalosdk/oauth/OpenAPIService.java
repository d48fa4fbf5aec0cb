// Stand-in for the Zalo SDK (com.zing.zalo.zalosdk): sharing answers as a user without the Zalo app who cancels.
package com.zing.zalo.zalosdk.oauth;

import android.content.Context;

public final class OpenAPIService {
    /** The code a cancelled or unavailable share reports. */
    public static final int RESULT_CANCELLED = -1;

    private static final OpenAPIService INSTANCE = new OpenAPIService();

    private OpenAPIService() {
    }

    public static OpenAPIService getInstance() {
        return INSTANCE;
    }

    public void shareFeed(Context context, FeedData feedData, ZaloPluginCallback callback) {
        callback.onResult(false, RESULT_CANCELLED, "cancelled", null);
    }

    public void shareMessage(Context context, FeedData feedData, ZaloPluginCallback callback) {
        callback.onResult(false, RESULT_CANCELLED, "cancelled", null);
    }
}
