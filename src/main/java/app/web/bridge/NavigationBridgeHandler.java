/*
 * Handles navigation and title requests from a page in a WebViewFragment. The mode chooses both
 * the registered command and the branch onCall takes: 0 canGoBack records whether the page may go
 * back, 1 changeSecureTitle sets the secure title, 2 openThirdAppChat opens a third-party chat, 3
 * syncAccountMode opens the demo or real account switch dialog, and 4 openEmail launches an email
 * app. None of these branches answers the callback.
 */
package app.web.bridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.web.WebViewFragment;
import com.zalnotix.module.core.widgets.TitleView;

import app.action.SocialShareHelper;
import app.ui.callbacks.OpenStreamDialog;
import app.util.ActivityStackManager;

import org.json.JSONObject;

public final class NavigationBridgeHandler extends BaseBridgeHandler {

    public final int mode;

    public NavigationBridgeHandler(WebViewFragment fragment, EasyBridgeWebView webView, int mode) {
        super(
                mode == 1 ? "changeSecureTitle" :
                        mode == 2 ? "openThirdAppChat" :
                                mode == 3 ? "syncAccountMode" :
                                        mode == 4 ? "openEmail" :
                                                "canGoBack",
                webView);
        this.mode = mode;
        this.fragment = fragment;
    }

    public final WebViewFragment fragment;

    @Override
    public final void onCall(final String data, final ResultCallBack callBack) {
        switch (mode) {
            case 0:
                android.util.Log.d("webView", "canGoBack->" + data);
                try {
                    final JSONObject json = new JSONObject(data);
                    if (json.has("can_back")) {
                        // A missing "can_back" key leaves shouldLoadPage unchanged. A non-boolean
                        // value throws, and the exception is only printed.
                        fragment.shouldLoadPage = json.getBoolean("can_back");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                android.util.Log.d("webView", "changeSecureTitle->" + data);
                final TitleView titleBar = fragment.titleBar;
                if (titleBar != null) {
                    // The data is used as raw title text, not parsed as JSON.
                    titleBar.setTvSecureTitleName(data);
                }
                return;
            case 2:
                openChat(data);
                return;
            case 3:
                TrackLog.d("webView", "syncAccountMode->" + data);
                // Empty data or a dead host activity does nothing. Only "DEMO" or "REAL_MONEY", in
                // any case, pick a target; for example, "demo" gives GO_TO_SWITCH_DEMO, and any
                // other value shows no dialog.
                if (!TextUtils.isEmpty(data) && ActivityStackManager.isActivityAlive(fragment.hostActivity)) {
                    NavigationTarget target = null;
                    if (data.equalsIgnoreCase("DEMO")) {
                        target = NavigationTarget.GO_TO_SWITCH_DEMO;
                    } else if (data.equalsIgnoreCase("REAL_MONEY")) {
                        target = NavigationTarget.GO_TO_SWITCH_REAL;
                    }
                    if (target != null) {
                        final OpenStreamDialog openStreamDialog = new OpenStreamDialog(fragment.hostActivity, target);
                        // These flags are set, and the root layout is hidden when it exists,
                        // before show(), so the dialog opens with these settings. rootLayout can
                        // be null, so it is checked first.
                        openStreamDialog.reportErrors = false;
                        openStreamDialog.useMainActivity = false;
                        if (openStreamDialog.rootLayout != null) {
                            openStreamDialog.rootLayout.setVisibility(View.GONE);
                        }
                        openStreamDialog.show();
                    }
                }
                return;
            default:
                TrackLog.d("webView", "openEmail->" + data);
                // ACTION_MAIN with CATEGORY_APP_EMAIL opens an email app's main screen. The page
                // data is only logged, so no address or body is filled in.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_APP_EMAIL);
                // NEW_TASK is added to the launch. If no email app exists,
                // ActivityNotFoundException is caught and printed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    fragment.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * web通过第三方应用对接客服
     *
     * @param data 参数
     */
    private void openChat(String data) {
        android.util.Log.d("webView", "openThirdAppChat->" + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Missing keys become empty strings, and the guard below treats them as absent.
            final String platform = jsonObject.has("platform") ? jsonObject.getString("platform") : "";
            final String number = jsonObject.has("number") ? jsonObject.getString("number") : "";
            if (!ActivityStackManager.isActivityAlive(fragment.hostActivity) || TextUtils.isEmpty(platform) || TextUtils.isEmpty(number)) {
                return;
            }
            // Both platform and number are passed through. Any parse or launch exception is
            // swallowed with no answer to the page.
            SocialShareHelper.openWhatsAppChat(fragment.hostActivity, platform, number);
        } catch (Exception ignored) {
        }
    }
}
