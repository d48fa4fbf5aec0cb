package com.zalnotix.module.core.socket;

import com.ft.sdk.garble.utils.TrackLog;
import com.ixrevan.sns.core.common.a_2;

/**
 * 连接监听
 */
public abstract class WebSocketConnectListener<T> {
    private static final String TAG = "WSConnectListener";

    /**
     * These defaults only log; the service's listener calls super and then adds its own handling.
     */
    public void onConnectError(String msg) {
        a_2.d("onConnectError: ",msg,TAG);
    }

    public void onConnected() {
        TrackLog.d(TAG, "onConnected");
    }

    public void onDisconnected(String code) {
        a_2.d("onDisconnected: ",code,TAG);
    }
}
