/*
 * Base connection listener whose default methods only log each event; WebSocketService overrides
 * all three to post login state and schedule reconnects.
 */
package com.zalnotix.module.core.socket;

import com.ft.sdk.garble.utils.TrackLog;

/**
 * 连接监听
 */
public abstract class WebSocketConnectListener<T> {
    private static final String TAG = "WSConnectListener";

    public void onConnectError(String msg) {
        TrackLog.d(TAG, "onConnectError: " + msg);
    }

    public void onConnected() {
        TrackLog.d(TAG, "onConnected");
    }

    public void onDisconnected(String code) {
        TrackLog.d(TAG, "onDisconnected: " + code);
    }
}
