/*
 * Handles session and page-flow requests from a page in a WebViewFragment, with mode choosing the
 * command: 0 mtLogout, 1 showNativeDialog, 2 changeRoot, 3 switchAccount, 4 backToNative. mtLogout
 * shows the app provider's login dialog, and showNativeDialog opens a deposit dialog for one popup
 * type. changeRoot clears history and sets the file-chooser flag, switchAccount maps a URL to a
 * navigation dialog, and backToNative closes the page. No branch answers the callback.
 */
package app.web.bridge;

import android.text.TextUtils;

import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.provider.IAppProvider;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.core.web.WebViewFragment;

import app.ui.callbacks.OpenStreamDialog;
import app.util.ActivityStackManager;
import locator.ServiceLocator2;

import org.json.JSONObject;

public final class SessionBridgeHandler extends BaseBridgeHandler {

    public final WebViewFragment fragment;

    public SessionBridgeHandler(WebViewFragment fragment, EasyBridgeWebView webView, int mode) {
        super(
                mode == 1 ? "showNativeDialog" :
                        mode == 2 ? "changeRoot" :
                                mode == 3 ? "switchAccount" :
                                        mode == 4 ? "backToNative" :
                                                "mtLogout",
                webView);
        this.mode = mode;
        this.fragment = fragment;
    }

    public final int mode;

    @Override
    public final void onCall(final String data, final ResultCallBack callBack) {
        switch (mode) {
            case 0:
                android.util.Log.d("webView", "mtLogout->" + data);
                // getActivity() is null once the fragment is detached, and then no login dialog is
                // shown.
                if (fragment.getActivity() != null) {
                    (ServiceLocator2.getInstance().appProvider).showLoginDialog(fragment.getActivity());
                }
                break;
            case 1:
                android.util.Log.d("webView", "showNativeDialog->" + data);
                try {
                    JSONObject json = new JSONObject(data);
                    String type = json.has("type") ? json.getString("type") : "";
                    // A missing "type" becomes "", which never matches, so only
                    // "pay_component_popup" with a live host activity opens the deposit dialog.
                    if (ActivityStackManager.isActivityAlive(fragment.hostActivity) && type.equals("pay_component_popup")) {
                        OpenStreamDialog openStreamDialog = new OpenStreamDialog(fragment.hostActivity, NavigationTarget.GO_TO_DEPOSIT);
                        // The completer is set before show() and is given this handler, so the
                        // dialog's completion can reach it.
                        openStreamDialog.completer = new DepositCallBack(this);
                        openStreamDialog.show();
                    }
                } catch (Exception ignored) {
                }
                break;
            case 2:
                android.util.Log.d("webView", "mHandlerChangeRoot->" + data);
                // Clearing the history keeps back navigation from returning to pages before the
                // new root. isMultiFileChooser becomes true only for "true" in any case, and any
                // other value, null included, sets it false.
                webView.clearHistory();
                fragment.isMultiFileChooser = "true".equalsIgnoreCase(data);
                break;
            case 3:
                android.util.Log.d("webView", "switchAccount->" + data);
                try {
                    JSONObject json = new JSONObject(data);
                    // optString gives "" for a missing key, so a missing url and an empty url both
                    // take the first branch.
                    String url = json.optString("url");
                    if (TextUtils.isEmpty(url)) {
                        //去切换到真实账号的页面
                        if (fragment.userProvider.isDemoAccount()) {
                            // Only demo accounts are sent to the real-account switch; for a real
                            // account this branch does nothing.
                            new OpenStreamDialog(fragment.hostActivity, NavigationTarget.GO_TO_SWITCH_REAL).show();
                        }
                    } else {
                        // The defaults are a real-account switch with type -1.
                        // "/authentication/step1" (any case) gives ID verification with type -1,
                        // the deposit URL gives GO_TO_DEPOSIT with type 3, and the trade URL keeps
                        // the real switch with type 13. Any other URL keeps the defaults.
                        NavigationTarget target = NavigationTarget.GO_TO_SWITCH_REAL;
                        int type = -1;
                        if (url.equalsIgnoreCase("/authentication/step1")) {
                            target = NavigationTarget.GO_TO_ID_VERIFICATION;
                        } else if (url.equalsIgnoreCase("https://zalnotix/deposit_page")) {
                            // pushMessageId is shared static state set before the dialog is built,
                            // taking "depositfrom" or else "web".
                            AppState.pushMessageId = json.has("depositfrom") ? json.getString("depositfrom") : "web";
                            target = NavigationTarget.GO_TO_DEPOSIT;
                            type = 3;
                            AnalyticsTracker.trackDepositEntrance("accountopened");
                        } else if (url.equalsIgnoreCase("https://zalnotix/trade_page")) {
                            type = 13;
                        }
                        OpenStreamDialog openStreamDialog = new OpenStreamDialog(fragment.hostActivity, target, type);
                        openStreamDialog.reportErrors = false;
                        openStreamDialog.show();
                    }
                } catch (Exception ignored) {
                }
                break;
            default:
                android.util.Log.d("webView", "backToNative->" + data);
                // Closes the hosting page, passing false to closePage.
                fragment.closePage(false);
        }
    }

}
