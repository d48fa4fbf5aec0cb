/*
 * Handles setStatusBarColor by parsing the data as an Android color string and applying it to the
 * host activity's status bar through ImmersionBar.
 */
package com.zalnotix.module.core.web;

import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 设置statusBar颜色
 */
public final class SetStatusBarColorHandler extends BaseBridgeHandler {
    public final WebViewFragment fragment;

    public SetStatusBarColorHandler(WebViewFragment fragment, EasyBridgeWebView webView) {
        super("setStatusBarColor", webView);
        this.fragment = fragment;
    }

    @Override
    public void onCall(String data, ResultCallBack callBack) {
        TrackLog.d("webView", "setStatusBarColor->" + data);
        FragmentActivity activity = fragment.hostActivity;
        // With no host activity the call returns before any parsing.
        if (activity == null) return;
        try {
            // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB, so #FF0000 gives opaque
            // red; an unknown string throws IllegalArgumentException, which is printed and leaves
            // the bar unchanged.
            ImmersionBar.with(activity).statusBarColorInt(Color.parseColor(data)).init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
