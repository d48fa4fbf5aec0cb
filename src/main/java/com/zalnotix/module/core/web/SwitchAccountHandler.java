/*
 * Handles switchAccount by reading a JSON payload, mapping its url field to a NavigationTarget and
 * opening an OpenStreamDialog on the host activity to perform it. An empty url switches a demo
 * user to a real account and does nothing for other users. Known urls choose id verification,
 * deposit or trade navigation, and any other url falls back to GO_TO_SWITCH_REAL. Parse and
 * navigation exceptions are swallowed, so a bad payload simply does nothing.
 */
package com.zalnotix.module.core.web;

import android.text.TextUtils;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.utils.track.EventReporter;
import app.ui.callbacks.OpenStreamDialog;

import org.json.JSONObject;

/**
 * web切换账号通知
 */
public final class SwitchAccountHandler extends BaseBridgeHandler {

    public final WebViewFragment fragment;

    public SwitchAccountHandler(WebViewFragment fragment, EasyBridgeWebView webView) {
        super("switchAccount", webView);
        this.fragment = fragment;
    }

    @Override
    public void onCall(String data, ResultCallBack callBack) {
        TrackLog.d("webView", "switchAccount->" + data);
        try {
            JSONObject json = new JSONObject(data);
            // A missing url reads as an empty string and reaches the login branch.
            String url = json.optString("url");
            if (TextUtils.isEmpty(url)) {
                //1、点击login in: url为 null   ---> 跳入实盘账户
                NavigationTarget accountAction = null;
                // Only a demo account switches to real; otherwise the call does nothing.
                if (fragment.userProvider.isDemoAccount()) {
                    accountAction = NavigationTarget.GO_TO_SWITCH_REAL;
                    // This path keeps the dialog's default error reporting and passes no request
                    // code.
                    new OpenStreamDialog(fragment.hostActivity, accountAction).show();
                }
            } else {
                // /authentication/step1  ---> 开户流程
                // trade_page  ---> 交易页
                // deposit_page  ---> 充值页
                NavigationTarget accountAction = NavigationTarget.GO_TO_SWITCH_REAL;
                // The value -1 stays for id verification and unknown urls; only deposit (3) and
                // trade (13) set a request code.
                int requestCode = -1;
                // Each url is compared as a whole string ignoring case, so
                // /authentication/step1?x=1 falls through to the default GO_TO_SWITCH_REAL.
                if (url.equalsIgnoreCase("/authentication/step1")) {
                    accountAction = NavigationTarget.GO_TO_ID_VERIFICATION;
                } else if (url.equalsIgnoreCase("https://zalnotix/deposit_page")) {
                    //存储充值来源
                    AppState.pushMessageId = json.has("depositfrom") ? json.getString("depositfrom") : "web";
                    // The deposit source is stored in AppState.pushMessageId before navigation and
                    // defaults to web when depositfrom is absent.
                    accountAction = NavigationTarget.GO_TO_DEPOSIT;
                    requestCode = 3;
                    // Every deposit call records the deposit entrance with source accountopened,
                    // whatever depositfrom says.
                    EventReporter.trackDepositEntrance("accountopened");
                } else if (url.equalsIgnoreCase("https://zalnotix/trade_page")) {
                    accountAction = NavigationTarget.GO_TO_SWITCH_ACCOUNT;
                    requestCode = 13;
                }
                OpenStreamDialog dialog = new OpenStreamDialog(fragment.hostActivity, accountAction, requestCode);
                //保证跳转不单独加toast
                dialog.reportErrors = false;
                dialog.show();
            }
        } catch (Exception e) {
            // 解析失败或跳转异常时忽略
        }
    }
}
