/*
 * Handles changeAppMode by turning the data string into a lite-mode flag. When that flag differs
 * from the current mode, it stores it in RequestHeaders and opens an OpenStreamDialog targeting
 * GO_TO_SWITCH_APPMODE.
 */
package com.zalnotix.module.core.web;

import android.text.TextUtils;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;
import com.zalnotix.module.core.constants.NavigationTarget;
import app.ui.callbacks.OpenStreamDialog;

import app.appinfo.RequestHeaders;

/**
 * 切换lite模式
 */
public final class ChangeAppModeHandler extends BaseBridgeHandler {
    public final WebViewFragment fragment;

    public ChangeAppModeHandler(WebViewFragment fragment, EasyBridgeWebView webView) {
        super("changeAppMode", webView);
        this.fragment = fragment;
    }

    @Override
    public void onCall(String data, ResultCallBack callBack) {
        TrackLog.d("webView", "changeAppMode->" + data);
        // Empty or null data, and a missing host activity, both end the call with no change.
        if (!TextUtils.isEmpty(data)) {
            if (fragment.hostActivity != null) {
                // Any non-empty value other than lite, in any case, means non-lite mode.
                boolean newIsLite = data.equalsIgnoreCase("lite");
                // Comparing with the current mode stops a repeated call from reopening the dialog;
                // the new mode is stored before the dialog is shown.
                if (newIsLite != RequestHeaders.INSTANCE.isLiteMode()) {
                    RequestHeaders.INSTANCE.setLiteMode(newIsLite);
                    new OpenStreamDialog(fragment.hostActivity, NavigationTarget.GO_TO_SWITCH_APPMODE).show();
                }
            }
        }
    }
}
