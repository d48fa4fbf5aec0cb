/*
 * Handles three page calls chosen by mode: 0 sendError, 1 changeTitle, 2 isThirdAppInstall.
 * sendError reads an error code from the page and either offers an account switch on the top
 * activity or logs the user out and shows a session-expired dialog. changeTitle sets the title bar
 * text, and isThirdAppInstall answers {"isInstall": ...} for the app named in the data. Only
 * isThirdAppInstall answers the callback.
 */
package app.web.bridge;

import android.app.Activity;

import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.web.WebViewFragment;
import com.zalnotix.module.core.widgets.TitleView;

import app.action.DialogHelper;
import app.action.SocialShareHelper;
import app.picker.BalanceRefreshListener;
import app.channel.CountryConfigManager;
import app.ui.callbacks.OpenStreamDialog;
import app.util.AppUtils;
import app.util.ActivityStackManager;
import analytics.EventTracker;
import org.greenrobot.eventbus.EventBus;
import event.LogoutEvent;

import org.json.JSONObject;

public final class TitleBridgeHandler extends BaseBridgeHandler {

    public final int mode;

    public TitleBridgeHandler(WebViewFragment fragment, EasyBridgeWebView webView, int mode) {
        super(
                mode == 1 ? "changeTitle" :
                        mode == 2 ? "isThirdAppInstall" :
                                "sendError",
                webView);
        this.mode = mode;
        this.fragment = fragment;
    }

    public final WebViewFragment fragment;

    @Override
    public final void onCall(final String data, final ResultCallBack callBack) {
        switch (mode) {
            case 0:
                //设置用户信息过期弹窗
                if (AppUtils.isWithinInterval(3000)) {
                    return;
                }
                try {
                    final JSONObject json1 = new JSONObject(data);
                    // The expected shape is {"error":{"errCode":n}}. A missing or zero code is
                    // ignored, and codes other than 10000, 10009 and 10010 match no case. For
                    // example, {"error":{"errCode":10010}} takes the logout path.
                    if (json1.has("error")) {
                        final JSONObject json = json1.getJSONObject("error");
                        if (json.has("errCode") && json.getInt("errCode") != 0) {
                            final int code = json.getInt("errCode");
                            Activity activity;
                            // The context is checked only after parsing; a detached fragment drops
                            // the error.
                            if (fragment.getContext() == null) {
                                return;
                            }
                            switch (code) {
                                case 10000:
                                    // The dialog opens on the activity at the top of the stack,
                                    // not on the fragment's host activity, and nothing happens if
                                    // there is none.
                                    activity = ActivityStackManager.getInstance().getTopActivity();
                                    if (activity != null) {
                                        // Demo accounts are offered the switch to real, and real
                                        // accounts the switch to demo.
                                        NavigationTarget target = fragment.userProvider.isDemoAccount() ? NavigationTarget.GO_TO_SWITCH_REAL : NavigationTarget.GO_TO_SWITCH_DEMO;
                                        new OpenStreamDialog(activity, target).show();
                                    }
                                    break;
                                case 10009:
                                case 10010:
                                    //退出登录 -前台页面显示一个登录弹窗
                                    fragment.userProvider.logout();
                                    EventBus.getDefault().post(new LogoutEvent());
                                    boolean isEudirective = CountryConfigManager.isEuApp();
                                    // The new dialog replaces whatever fragment.permissionDialog
                                    // held. Both listeners get the same EU flag read once above.
                                    fragment.permissionDialog = DialogHelper.createVerticalDialog(fragment.getActivity(), fragment.getString(R.string.txt_session_expired),
                                            fragment.getString(R.string.all_login),
                                            new BalanceRefreshListener(isEudirective),
                                            new OvertimeLoginListener(fragment, isEudirective));
                                    // The dialog is shown, and the tracking event sent, only if it
                                    // was built and is not already showing.
                                    if (fragment.permissionDialog != null && !fragment.permissionDialog.isShowing()) {
                                        EventTracker.trackOpenAccountModalBasic("overtimeLogin", "show", "none", "none");
                                        fragment.permissionDialog.show();
                                    }
                                    break;
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            case 1:
                android.util.Log.d("webView", "mHandlerRealMoneyCountryHide->" + data);
                final TitleView titleBar = fragment.titleBar;
                if (titleBar != null) {
                    // The raw data becomes the title text; no JSON is parsed.
                    titleBar.setTitleName(data);
                }
                return;
            default:
                android.util.Log.d("webView", "isThirdAppInstall->" + data);
                try {
                    final JSONObject jsonObject = new JSONObject();
                    // The data is passed unchanged to isAppInstalled. Any exception means the page
                    // gets no answer.
                    jsonObject.put("isInstall", SocialShareHelper.isAppInstalled(fragment.getContext(), data));
                    callBack.onResult(jsonObject.toString());
                } catch (Exception ignored) {
                }
        }
    }

}
