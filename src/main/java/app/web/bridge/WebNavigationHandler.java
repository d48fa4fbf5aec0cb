/*
 * Bridge callback class for three page calls chosen by the action index: 0 opens data as a URL in
 * the external browser, 1 closes the page, and 2 or any other index colors the status bar. Closing
 * first checks whether the web view is on an account URL, then picks one of four outcomes: open
 * the deposit dialog, store a vote id and trim the stack, finish only the host activity, or trim
 * the stack to the main activity.
 */
package app.web.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.web.WebFragment;
import com.zalnotix.module.core.web.WebRouteUtil;

import app.action.WebUrls;
import app.ui.callbacks.OpenStreamDialog;
import app.util.ActivityStackManager;

import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

import com.gyf.immersionbar.ImmersionBar;

public final class WebNavigationHandler implements Function2<String, ResultCallBack, kotlin.Unit> {
    // selects which bridge call this instance serves
    public final int action;
    public final WebFragment fragment;

    public WebNavigationHandler(WebFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(String data, ResultCallBack resultCallBack) {
        switch (action) {
            case 0:
                TrackLog.d("webView", "openSystemBrowser->" + data);
                WebRouteUtil.openInExternalBrowser(fragment.getContext(), data);
                return kotlin.Unit.INSTANCE;

            case 1:
                TrackLog.d("webView", "closePage->" + data);

                boolean isAccountUrl = false;
                if (fragment.getWebView() != null) {
                    // The result matters below: on an account URL the handler never finishes only
                    // its own activity and trims the stack to the main one instead.
                    isAccountUrl = WebUrls.isAccountUrl(fragment.getWebView() != null ? fragment.getWebView().getUrl() : null);
                }

                Activity activity = fragment.getActivity();
                if (data != null && data.length() != 0) {
                    try {
                        // Invalid JSON throws here and is logged by the catch below, which then
                        // takes the same close decision as empty data.
                        JSONObject json = new JSONObject(data);
                        // Missing keys become empty strings, so control falls through to the next
                        // check.
                        String url = json.has("url") ? json.getString("url") : "";
                        String voteId = json.has("voteId") ? json.getString("voteId") : "";

                        // A url other than the deposit address closes nothing while an activity
                        // exists. With a url but no activity, the vote-id and close checks run
                        // instead.
                        if (!TextUtils.isEmpty(url) && activity != null) {
                            if (kotlin.text.StringsKt.equals(url, "https://zalnotix/deposit_page", true)) {
                                // The source tag falls back to "web" when the page leaves out
                                // depositfrom.
                                AppState.pushMessageId = json.has("depositfrom") ? json.getString("depositfrom") : "web";
                                OpenStreamDialog dialog = new OpenStreamDialog(activity, NavigationTarget.GO_TO_DEPOSIT, 3);
                                // closeNativeOnDismiss is set before show() so it is already in
                                // effect when the dialog appears.
                                dialog.closeNativeOnDismiss = true;
                                dialog.show();
                            }
                        } else if (!TextUtils.isEmpty(voteId)) {
                            // The vote id is stored in AppState before the stack is trimmed.
                            AppState.accountLabel = voteId;
                            ActivityStackManager.getInstance().finishActivitiesExceptMain();
                        } else if (!isAccountUrl && activity != null) {
                            activity.finish();
                        } else {
                            ActivityStackManager.getInstance().finishActivitiesExceptMain();
                        }
                    } catch (JSONException e) {
                        android.util.Log.e("webView", "closePage: invalid data", e);
                        if (!isAccountUrl && activity != null) {
                            activity.finish();
                        } else {
                            ActivityStackManager.getInstance().finishActivitiesExceptMain();
                        }
                    }
                } else if (!isAccountUrl && activity != null) {
                    activity.finish();
                } else {
                    ActivityStackManager.getInstance().finishActivitiesExceptMain();
                }

                return kotlin.Unit.INSTANCE;

            case 2:
            default:
                android.util.Log.d("webView", "setStatusBarColor->" + data);
                try {
                    FragmentActivity activity2 = fragment.getActivity();
                    if (activity2 != null) {
                        // Color.parseColor accepts strings such as "#1A2B3C" or "#801A2B3C".
                        // Unparsable or null data throws, and the catch below leaves the bar
                        // unchanged.
                        ImmersionBar.with(activity2).statusBarColorInt(Color.parseColor(data)).init();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
