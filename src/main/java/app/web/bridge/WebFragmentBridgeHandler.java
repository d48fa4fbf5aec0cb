/*
 * Bridge handler whose kind selects one web-view call: social sharing, keeping a keyboard
 * callback, applying a country-hide flag and title, switching app mode, starting picture or
 * identity capture, or delegating to a supplied Function2. The first constructor registers
 * fragment-backed kinds under bridge names. The second wraps any function under a name the caller
 * chooses. onCall casts target according to kind, so kind and target type must stay paired as the
 * constructors set them.
 */
package app.web.bridge;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.ft.sdk.garble.utils.TrackLog;
import com.google.gson.Gson;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.PictureParamInfo;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.web.WebViewFragment;
import com.zalnotix.module.core.widgets.TitleView;

import app.action.SocialShareHelper;
import app.action.WebUrls;
import app.appinfo.RequestHeaders;
import app.ui.callbacks.OpenStreamDialog;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebFragmentBridgeHandler extends BaseBridgeHandler {
    /**
     * Values 1 to 4 get their own bridge names in the first constructor, every other value is
     * registered as socialShare, and only the second constructor sets 5.
     */
    public final int kind;
    /**
     * Holds a WebViewFragment for fragment-backed kinds and a Function2 for kind 5; onCall casts
     * it without checking.
     */
    public final Object target;

    public WebFragmentBridgeHandler(WebViewFragment fragment, EasyBridgeWebView webView, int kind) {
        super(kind == 1 ? "addKeyboardListener" : kind == 2 ? "realMoneyCountryHide" : kind == 3 ? "changeAppMode" : kind == 4 ? "takePicture" : "socialShare", webView);
        this.kind = kind;
        this.target = fragment;
    }

    public WebFragmentBridgeHandler(String name, EasyBridgeWebView webView, Function2 function2) {
        super(name, webView);
        // Kind 5 reaches the default branch of onCall, which passes the payload and callback
        // unchanged to the wrapped function.
        this.kind = 5;
        this.target = function2;
    }


    @Override
    public final void onCall(String data, ResultCallBack callBack) {
        switch (kind) {
            case 0:
                WebViewFragment fragment = (WebViewFragment) target;
                TrackLog.d("webView", "socialShare->" + data);

                // A substring check filters payloads before parsing. type is then read with
                // getString, so it must also be present; otherwise the exception is caught below
                // and nothing is shared.
                if (data.contains("platform") && data.contains("url")) {
                    try {
                        JSONObject json = new JSONObject(data);
                        String platform = json.getString("platform");
                        String url = json.getString("url");
                        String type = json.getString("type");
                        // eventName is optional and defaults to an empty string, which is passed
                        // to the share helpers as is.
                        String eventName = json.has("eventName") ? json.getString("eventName") : "";
                        if (!TextUtils.isEmpty(platform) && !TextUtils.isEmpty(url) &&
                                fragment.getActivity() != null) {
                            String realUrl = WebUrls.replaceHost(url);
                            boolean fromNews = false;
                            FragmentActivity activity = fragment.getActivity();
                            // A share from a news detail, economic detail or news route page
                            // counts as a news share. That sets a pending key and passes fromNews
                            // to the helpers.
                            if (activity != null && fragment.getActivity() instanceof WebActivity) {
                                WebActivity webActivity = (WebActivity) fragment.getActivity();
                                if (webActivity.isNewsDetail() || webActivity.isEconomicDetail() || webActivity.isNewsRoute()) {
                                    fromNews = true;
                                }
                            }
                            if (fromNews) {
                                // The key comes from the raw payload: one containing assist/news
                                // gives share_news, and any other news-page share gives
                                // share_economic.
                                AppState.pendingKey = data.contains("assist/news") ? "share_news" : "share_economic";
                            }
                            // Only type text, in any case, uses the per-platform helpers. A text
                            // share to a platform not listed here does nothing. Any other type
                            // goes to shareToZalo with the platform name.
                            if (type.equalsIgnoreCase("text")) {
                                String eventValue = eventName;
                                switch (platform) {
                                    case "twitter":
                                        SocialShareHelper.shareTextToTwitter(fragment.getActivity(), realUrl, eventValue, data, fromNews);
                                        break;
                                    case "facebook":
                                        SocialShareHelper.shareLinkToFacebook(fragment.getActivity(), realUrl, eventValue, data, fromNews);
                                        break;
                                    case "fb_message":
                                        SocialShareHelper.shareTextToMessenger(fragment.getActivity(), realUrl, eventValue, data, fromNews);
                                        break;
                                    case "telegram":
                                        SocialShareHelper.shareTextToTelegram(fragment.getActivity(), realUrl, eventValue, data, fromNews);
                                        break;
                                    case "whats_app":
                                        SocialShareHelper.shareTextToWhatsApp(fragment.getActivity(), realUrl, eventValue, data, fromNews);
                                        break;
                                    case "line":
                                        SocialShareHelper.shareTextToLine(fragment.getActivity(), realUrl, eventValue, data, fromNews);
                                        break;
                                    case "zalo":
                                        // The Zalo feed helper takes fromNews as its second
                                        // argument, unlike the other helpers. The system helper
                                        // below takes no fromNews at all.
                                        SocialShareHelper.shareFeedToZalo(fragment.getActivity(), fromNews, realUrl, eventValue, data);
                                        break;
                                    case "instagram":
                                        SocialShareHelper.shareTextToInstagram(fragment.getActivity(), realUrl, eventValue, data, fromNews);
                                        break;
                                    case "system":
                                        SocialShareHelper.shareTextViaSystem(fragment.getActivity(), realUrl, eventValue, data);
                                        break;
                                    case "zalo_message":
                                        SocialShareHelper.shareMessageToZalo(fragment.getActivity(), realUrl, eventValue, data, fromNews);
                                        break;
                                }
                            } else {
                                WebViewFragment.shareToZalo(fragment, platform, realUrl, eventName, data, fromNews);
                            }
                        }
                    } catch (Exception e) {
                        // Parse failures and exceptions thrown by the share helpers are both only
                        // printed, and the page gets no reply.
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                android.util.Log.d("webView", "addKeyboardListener->" + data);
                ((WebViewFragment) target).sumSubCallback = callBack;
                break;
            case 2:
                WebViewFragment fragment2 = (WebViewFragment) target;
                android.util.Log.d("webView", "mHandlerRealMoneyCountryHide->" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The payload needs a boolean status and a string title, for example
                    // {"status":true,"title":"Home"}. status is stored before title is read, so a
                    // payload missing title still updates the flag and then skips the rest.
                    fragment2.isSwitchingPage = jsonObject.getBoolean("status");
                    fragment2.cachedUrl = jsonObject.getString("title");
                    FragmentActivity activity2 = fragment2.getActivity();
                    if (activity2 instanceof WebActivity) {
                        TitleView titleView = fragment2.titleBar;
                        if (titleView != null) {
                            // In a WebActivity the visible title is cleared, whatever title the
                            // payload carried.
                            titleView.setTitleName("");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                WebViewFragment fragment3 = (WebViewFragment) target;
                TrackLog.d("webView", "changeAppMode->" + data);
                if (!TextUtils.isEmpty(data) && fragment3.hostActivity != null) {
                    // Any payload equal to lite, ignoring case, means lite mode, and every other
                    // non-empty value means the other mode; for example LITE gives true and pro
                    // gives false.
                    boolean isLite = data.equalsIgnoreCase("lite");
                    LinkedHashMap headerCache = RequestHeaders.headerCache;
                    // Only a real change updates the header mode and opens the switch dialog;
                    // asking for the current mode again does nothing.
                    if (isLite != RequestHeaders.isLiteMode()) {
                        RequestHeaders.setLiteMode(isLite);
                        new OpenStreamDialog(fragment3.hostActivity, NavigationTarget.GO_TO_SWITCH_APPMODE).show();
                    }
                }
                break;
            case 4:
                WebViewFragment fragment4 = (WebViewFragment) target;
                try {
                    // The callback is stored before parsing, so it stays set even when the payload
                    // fails to parse.
                    fragment4.faceCallback = callBack;
                    PictureParamInfo info = (PictureParamInfo) new Gson().fromJson(data, PictureParamInfo.class);
                    if (info != null) {
                        String channel = info.getChannel();
                        // A missing or empty channel is treated like eidv. Channels other than
                        // eidv, sumsub and ixrerex do nothing.
                        if ("eidv".equalsIgnoreCase(channel) || TextUtils.isEmpty(channel)) {
                            WebViewFragment.startPictureCapture(fragment4, info);
                        } else if ("sumsub".equalsIgnoreCase(channel)) {
                            WebViewFragment.startSumSubVerification(fragment4, info);
                        } else if ("ixrerex".equalsIgnoreCase(channel)) {
                            FragmentActivity activity3 = fragment4.hostActivity;
                            // ixrerex verification runs only when the host activity is a
                            // WebActivity; otherwise the call is dropped silently.
                            if (activity3 != null && activity3 instanceof WebActivity) {
                                ((WebActivity) activity3).startIxrerexVerification(info);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Gson parse errors on a malformed payload land here and are only printed.
                    e.printStackTrace();
                }
                break;
            default:
                ((Function2) target).invoke(data, callBack);
                break;
        }
    }
}
