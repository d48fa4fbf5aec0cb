/*
 * Bridge callback class that serves four page calls chosen by the action index. 0 reads a
 * back-navigation flag, 1 switches between demo and real-money accounts, 2 shares a page link to a
 * chosen platform, and 3 or any other index shows the login dialog. No branch replies through the
 * callback, and both JSON branches catch any exception and print it.
 */
package app.web.bridge;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.provider.IAppProvider;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.web.WebFragment;

import app.action.SocialShareHelper;
import app.ui.callbacks.OpenStreamDialog;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import locator.ServiceLocator2;

public final class WebFragmentActionHandler implements Function2<String, ResultCallBack, kotlin.Unit> {
    // selects which bridge call this instance serves
    public final int action;
    public final WebFragment fragment;

    public WebFragmentActionHandler(WebFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(String data, ResultCallBack resultCallBack) {
        switch (action) {
            case 0:
                android.util.Log.d("webView", "canGoBack->" + data);

                // Null data returns before parsing; malformed JSON is caught and printed below.
                if (data == null) {
                    return kotlin.Unit.INSTANCE;
                }

                try {
                    JSONObject json = new JSONObject(data);
                    if (json.has("can_back")) {
                        // the flag is read but not acted upon
                        json.getBoolean("can_back");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return kotlin.Unit.INSTANCE;

            case 1:
                TrackLog.d("webView", "syncAccountMode->" + data);

                FragmentActivity activity = fragment.getActivity();
                // The account switch needs a live activity to host its dialog, so a detached
                // fragment returns here.
                if (activity == null) {
                    return kotlin.Unit.INSTANCE;
                }

                if (!TextUtils.isEmpty(data)) {
                    NavigationTarget target = null;

                    // Matching ignores case: "demo" opens the demo switch, "real_money" opens the
                    // real-money switch, and any other text opens nothing.
                    if (kotlin.text.StringsKt.equals(data, "DEMO", true)) {
                        target = NavigationTarget.GO_TO_SWITCH_DEMO;
                    } else if (kotlin.text.StringsKt.equals(data, "REAL_MONEY", true)) {
                        target = NavigationTarget.GO_TO_SWITCH_REAL;
                    }

                    if (target != null) {
                        OpenStreamDialog dialog = new OpenStreamDialog(activity, target);
                        // reportErrors is cleared before show(), so it is already off while the
                        // dialog runs.
                        dialog.reportErrors = false;
                        dialog.show();
                    }
                }

                return kotlin.Unit.INSTANCE;

            case 2:
                android.util.Log.d("webView", "socialShare->" + data);

                // This is a case-sensitive substring test on the raw text, not a key check: it
                // rejects payloads without "platform" or "url" before parsing, but it can pass
                // when these words occur only inside values.
                if (data == null || !kotlin.text.StringsKt.contains(data, "platform", false) || !kotlin.text.StringsKt.contains(data, "url", false)) {
                    return kotlin.Unit.INSTANCE;
                }

                try {
                    JSONObject json = new JSONObject(data);
                    // getString throws if either key is absent, and that exception ends in the
                    // catch at the bottom.
                    String platform = json.getString("platform");
                    String url = json.getString("url");
                    // optString yields an empty string when "type" or "eventName" is absent.
                    String type = json.optString("type");
                    String title = json.optString("eventName");
                    FragmentActivity activity2 = fragment.getActivity();

                    // A blank platform or url, or a detached fragment, ends the call before
                    // anything is shared.
                    if (activity2 == null || TextUtils.isEmpty(platform) || TextUtils.isEmpty(url)) {
                        return kotlin.Unit.INSTANCE;
                    }

                    boolean isNewsSharing = false;
                    // isNewsSharing is true only when the host is a WebActivity on a news detail,
                    // news route or economic detail page; every other host shares with false.
                    if (fragment.getActivity() instanceof WebActivity) {
                        WebActivity webActivity = (WebActivity) fragment.getActivity();
                        if (webActivity != null && (webActivity.isNewsDetail() || webActivity.isNewsRoute() || webActivity.isEconomicDetail())) {
                            isNewsSharing = true;
                        }
                    }

                    if (isNewsSharing) {
                        // The key is chosen from the raw payload text: text containing
                        // "assist/news" sets "share_news", and anything else sets
                        // "share_economic".
                        AppState.pendingKey = kotlin.text.StringsKt.contains(data, "assist/news", false) ? "share_news" : "share_economic";
                    }

                    // The "text" type matches without case, but the platform then has to equal one
                    // of the listed strings exactly; an unknown platform shares nothing.
                    if (kotlin.text.StringsKt.equals(type, "text", true)) {
                        if (platform != null) {
                            switch (platform) {
                                case "telegram":
                                    SocialShareHelper.shareTextToTelegram(activity2, url, title, data, isNewsSharing);
                                    break;
                                case "twitter":
                                    SocialShareHelper.shareTextToTwitter(activity2, url, title, data, isNewsSharing);
                                    break;
                                case "system":
                                    SocialShareHelper.shareTextViaSystem(activity2, url, title, data);
                                    break;
                                case "fb_message":
                                    SocialShareHelper.shareTextToMessenger(activity2, url, title, data, isNewsSharing);
                                    break;
                                case "whats_app":
                                    SocialShareHelper.shareTextToWhatsApp(activity2, url, title, data, isNewsSharing);
                                    break;
                                case "line":
                                    SocialShareHelper.shareTextToLine(activity2, url, title, data, isNewsSharing);
                                    break;
                                case "zalo":
                                    // This helper takes isNewsSharing before url, which is a
                                    // different argument order from the other helpers.
                                    SocialShareHelper.shareFeedToZalo(activity2, isNewsSharing, url, title, data);
                                    break;
                                case "instagram":
                                    SocialShareHelper.shareTextToInstagram(activity2, url, title, data, isNewsSharing);
                                    break;
                                case "facebook":
                                    SocialShareHelper.shareLinkToFacebook(activity2, url, title, data, isNewsSharing);
                                    break;
                                case "zalo_message":
                                    SocialShareHelper.shareMessageToZalo(activity2, url, title, data, isNewsSharing);
                                    break;
                            }
                        }
                    } else if (!TextUtils.isEmpty(type) && kotlin.text.StringsKt.contains(type, "zalo", false)) {
                        if (TextUtils.equals("zalo", type)) {
                            SocialShareHelper.shareFeedToZalo(fragment.getActivity(), isNewsSharing, url, title, data);
                        } else if (TextUtils.equals("zalo_message", type)) {
                            SocialShareHelper.shareMessageToZalo(fragment.getActivity(), url, title, data, isNewsSharing);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return kotlin.Unit.INSTANCE;

            case 3:
            default:
                TrackLog.d("webView", "mtLogout->" + data);

                FragmentActivity activity5 = fragment.getActivity();
                // The login dialog is requested from the app provider only when the fragment still
                // has an activity.
                if (activity5 != null) {
                    (ServiceLocator2.getInstance().appProvider).showLoginDialog(activity5);
                }

                return kotlin.Unit.INSTANCE;
        }
    }
}
