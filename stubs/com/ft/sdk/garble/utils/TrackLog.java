// Stand-in for the FT SDK's TrackLog (com.ft.sdk.garble.utils): writes to android.util.Log only.
package com.ft.sdk.garble.utils;

import android.util.Log;

public final class TrackLog {
    private TrackLog() {
    }

    public static int v(String tag, String msg) {
        return Log.v(tag, String.valueOf(msg));
    }

    public static int v(String tag, String msg, Throwable tr) {
        return Log.v(tag, String.valueOf(msg), tr);
    }

    public static int d(String tag, String msg) {
        return Log.d(tag, String.valueOf(msg));
    }

    public static int d(String tag, String msg, Throwable tr) {
        return Log.d(tag, String.valueOf(msg), tr);
    }

    public static int i(String tag, String msg) {
        return Log.i(tag, String.valueOf(msg));
    }

    public static int w(String tag, String msg) {
        return Log.w(tag, String.valueOf(msg));
    }

    public static int w(String tag, String msg, Throwable tr) {
        return Log.w(tag, String.valueOf(msg), tr);
    }

    public static int e(String tag, String msg) {
        return Log.e(tag, String.valueOf(msg));
    }

    public static int e(String tag, String msg, Throwable tr) {
        return Log.e(tag, String.valueOf(msg), tr);
    }

    public static int println(int priority, String tag, String msg) {
        return Log.println(priority, tag, String.valueOf(msg));
    }
}
