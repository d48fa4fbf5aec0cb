/*
 * Handles mtLogout by asking the app provider from ServiceLocator2 to run request 14 with no
 * callback, but only while the fragment is attached to an activity; the data is only logged.
 */
package com.zalnotix.module.core.web;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;

import locator.ServiceLocator2;

/**
 * web发送退出登录通知
 */
public final class LogoutHandler extends BaseBridgeHandler {
    public final WebViewFragment fragment;

    public LogoutHandler(WebViewFragment fragment, EasyBridgeWebView webView) {
        super("mtLogout", webView);
        this.fragment = fragment;
    }

    @Override
    public void onCall(String data, ResultCallBack callBack) {
        TrackLog.d("webView", "mtLogout->" + data);
        // A detached fragment returns null from getActivity(), so the request is skipped.
        if (fragment.getActivity() != null) {
            ServiceLocator2.getInstance().appProvider.requestWithCallback(fragment.getActivity(), 14, null);
        }
    }
}
