/*
 * Handles the web page's APPVersionUpdate call by logging the raw data string and passing it
 * unchanged to MarketUtils.openMarket with the fragment's host activity.
 */
package com.zalnotix.module.core.web;

import androidx.fragment.app.FragmentActivity;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;
import com.zalnotix.module.core.utils.MarketUtils;

/**
 * app版本更新
 */
public final class AppVersionUpdateHandler extends BaseBridgeHandler {
    public final WebViewFragment fragment;

    public AppVersionUpdateHandler(WebViewFragment fragment, EasyBridgeWebView webView) {
        super("APPVersionUpdate", webView);
        this.fragment = fragment;
    }

    @Override
    public void onCall(String data, ResultCallBack callBack) {
        TrackLog.d("webView", "APPVersionUpdate->" + data);
        FragmentActivity activity = fragment.hostActivity;
        // With no host activity there is nothing to open the market from, so the call is dropped
        // and the callback is never answered.
        if (activity == null) return;
        MarketUtils.openMarket(activity, data);
    }
    
}
