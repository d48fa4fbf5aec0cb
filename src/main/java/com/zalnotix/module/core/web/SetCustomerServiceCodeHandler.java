/*
 * Handles a bridge call, named by the caller, that saves the web page's data string in Hawk under
 * cs_bind_code, replacing any earlier value.
 */
package com.zalnotix.module.core.web;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;
import com.orhanobut.hawk.Hawk;

/**
 * web设置贵宾code
 */
public final class SetCustomerServiceCodeHandler extends BaseBridgeHandler {

    public SetCustomerServiceCodeHandler(String method, EasyBridgeWebView webView) {
        super(method, webView);
    }

    @Override
    public void onCall(String data, ResultCallBack callBack) {
        // The literal undefined is matched ignoring case; every other value, an empty string
        // included, is saved as given.
        TrackLog.d("webView", "setCustomerServiceCode->" + data);
        //discard if code is undefined
        if ("undefined".equalsIgnoreCase(data)) return;
        //保存贵宾code
        Hawk.put("cs_bind_code", data);
    }
}
