// Stand-in for the FT SDK's LogUtils (com.ft.sdk.garble.utils): writes to android.util.Log only.
package com.ft.sdk.garble.utils;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
