/*
 * Handles canGoBack by parsing the data as a JSON object and copying its can_back boolean into the
 * fragment's titleEnabled flag.
 */
package com.zalnotix.module.core.web;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;

import org.json.JSONObject;

/**
 * 接收web发送的标题显隐信息
 */
public final class CanGoBackHandler extends BaseBridgeHandler {
    public final WebViewFragment fragment;

    public CanGoBackHandler(WebViewFragment fragment, EasyBridgeWebView webView) {
        super("canGoBack", webView);
        this.fragment = fragment;
    }

    @Override
    public void onCall(String data, ResultCallBack callBack) {
        TrackLog.d("webView", "canGoBack->" + data);
        try {
            JSONObject json = new JSONObject(data);
            // A payload without can_back leaves titleEnabled as it was; for example,
            // {"can_back":true} sets it to true.
            if (json.has("can_back")) {
                fragment.titleEnabled = json.getBoolean("can_back");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
