/*
 * Handles the backToNativeFunds call in one of two ways, chosen by the fragment's cacheEnabled
 * flag. With caching on, it shows a retry dialog and reloads the page each time the dialog emits.
 * Otherwise it finishes every activity except the main one and switches to tab 3.
 */
package com.zalnotix.module.core.web;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;
import app.util.ActivityStackManager;
import com.zalnotix.module.core.widgets.RetryDialog;

import navigation.TabNavigator;

/**
 * 返回原生资金页面
 */
public final class BackToNativeFundsHandler extends BaseBridgeHandler {
    public final WebViewFragment fragment;

    public BackToNativeFundsHandler(WebViewFragment fragment, EasyBridgeWebView webView) {
        super("backToNativeFunds", webView);
        this.fragment = fragment;
    }

    @Override
    public void onCall(String data, ResultCallBack callBack) {
        TrackLog.d("webView", "backToNativeFunds->" + data);
        if (fragment.cacheEnabled) {
            RetryDialog.showRetryDialog(fragment.getActivity())
                    .subscribe(e -> {
                        // loaded is reset before retry() runs, so the reload starts from the
                        // not-loaded state.
                        fragment.loaded = false;
                        fragment.retry();
                    });
        } else {
            ActivityStackManager.getInstance().finishActivitiesExceptMain();
            TabNavigator.switchTab(3);
        }
    }
}
