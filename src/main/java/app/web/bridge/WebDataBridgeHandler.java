/*
 * Bridges page data calls for a WebViewFragment or for a caller-supplied function, storing either
 * one in target. The fragment constructor takes mode 0 to 3 (syncData, openH5Detail,
 * openSystemBrowser, APPVersionUpdate), and those branches cast target back to WebViewFragment.
 * The function constructor fixes mode 4, and onCall's default branch invokes the function with the
 * page data and callback. syncData writes the marketing consent that AppStateBridgeHandler's
 * default branch reads.
 */
package app.web.bridge;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;
import com.zalnotix.module.core.web.LiteWebView;
import com.zalnotix.module.core.web.WebRouteUtil;
import com.zalnotix.module.core.web.WebViewFragment;

import app.action.DeepLinkHandler;
import app.util.KeyValueStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class WebDataBridgeHandler extends BaseBridgeHandler {

    public final int mode;

    /**
     * Holds a WebViewFragment for the fragment constructor or a Function2 for the function
     * constructor. The casts in onCall depend on this pairing with mode.
     */
    public final Object target;

    public WebDataBridgeHandler(String cmd, LiteWebView webView, Function2<String, ResultCallBack, Unit> function) {
        super(cmd, webView);
        // Mode 4 is matched by no case, so calls reach the default branch that invokes the
        // function.
        this.mode = 4;
        this.target = function;
    }

    @Override
    public final void onCall(final String data, final ResultCallBack callBack) {
        switch (mode) {
            case 0:
                //同步营销开关和头像
                TrackLog.d("webView", "syncData->" + data);
                if (!TextUtils.isEmpty(data)) {
                    try {
                        final JSONObject json = new JSONObject(data);
                        // Each field is applied only when "type" is also present. For example,
                        // {"type":"x","marketing":true} stores true, while {"marketing":true}
                        // alone changes nothing.
                        if (json.has("type") && json.has("marketing")) {
                            KeyValueStore.putBoolean("consent", json.getBoolean("marketing"), true);
                        }
                        // The avatar string is saved through saveAccountName.
                        if (json.has("type") && json.has("avatar")) {
                            ((WebViewFragment) target).userProvider.saveAccountName(json.getString("avatar"));
                        }
                    } catch (Exception ignored) {
                    }
                }
                return;
            case 1:
                android.util.Log.d("webView", "mHandlerOpenH5Detail->" + data);
                // The data is passed unchanged as the page to open.
                WebRouteUtil.openNativeWebPage(((WebViewFragment) target).getContext(), data);
                return;
            case 2:
                android.util.Log.d("webView", "openSystemBrowser->" + data);
                WebRouteUtil.openInExternalBrowser(((WebViewFragment) target).getContext(), data);
                return;
            case 3:
                android.util.Log.d("webView", "APPVersionUpdate->" + data);
                FragmentActivity activity = ((WebViewFragment) target).hostActivity;
                // A null host activity skips opening the store.
                if (activity != null) {
                    DeepLinkHandler.openAppStore(activity, data);
                }
                return;
            default:
                ((Function2<String, ResultCallBack, Unit>) target).invoke(data, callBack);
        }
    }

    public WebDataBridgeHandler(WebViewFragment fragment, EasyBridgeWebView webView, int mode) {
        // Mode 0, and any mode other than 1 to 3, registers "syncData".
        super(
                mode == 1 ? "openH5Detail" :
                        mode == 2 ? "openSystemBrowser" :
                                mode == 3 ? "APPVersionUpdate" :
                                        "syncData",
                webView);
        this.mode = mode;
        this.target = fragment;
    }

}
