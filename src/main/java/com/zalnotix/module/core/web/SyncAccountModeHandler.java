/*
 * Handles syncAccountMode by mapping DEMO or REAL_MONEY from the web page to a demo or real
 * account switch and running it through an OpenStreamDialog. Before show(), the dialog is set up
 * to report no errors, skip the main-activity reload and hide its root layout, so the switch runs
 * without a visible popup.
 */
package com.zalnotix.module.core.web;

import android.text.TextUtils;
import android.view.View;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;
import app.util.ActivityStackManager;
import com.zalnotix.module.core.constants.NavigationTarget;
import app.ui.callbacks.OpenStreamDialog;

/**
 * web发送同步账号类型通知
 */
public final class SyncAccountModeHandler extends BaseBridgeHandler {
    public final WebViewFragment fragment;

    public SyncAccountModeHandler(WebViewFragment fragment, EasyBridgeWebView webView) {
        super("syncAccountMode", webView);
        this.fragment = fragment;
    }

    @Override
    public void onCall(String data, ResultCallBack callBack) {
        TrackLog.d("webView", "syncAccountMode->" + data);
        // The call needs both a non-empty value and a live host activity; otherwise nothing
        // happens.
        if (!TextUtils.isEmpty(data) && ActivityStackManager.isActivityAlive(fragment.hostActivity)) {
            //根据h5传来的参数判断是去实盘还是模拟
            NavigationTarget accountAction = null;
            // Matching ignores case, so demo and Demo both select the demo switch.
            if (data.equalsIgnoreCase("DEMO")) {
                accountAction = NavigationTarget.GO_TO_SWITCH_DEMO;//去模拟账户
            } else if (data.equalsIgnoreCase("REAL_MONEY")) {
                accountAction = NavigationTarget.GO_TO_SWITCH_REAL;//去实盘账户
            }
            if (accountAction == null) return;//其他值不做处理
            OpenStreamDialog dialog = new OpenStreamDialog(fragment.hostActivity, accountAction);
            //保证跳转不单独加toast
            dialog.reportErrors = false;
            //保证跳转不重新加载activity
            dialog.useMainActivity = false;
            // rootLayout may be null, so hiding it is guarded; the dialog is shown either way and
            // performs the switch.
            if (dialog.rootLayout != null) {
                //弹窗不显示，只做切换
                dialog.rootLayout.setVisibility(View.GONE);
            }
            dialog.show();
        }
    }
}
