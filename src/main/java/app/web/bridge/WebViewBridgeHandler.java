/*
 * Bridge handler whose handlerType selects one native service for the page. The services are
 * opening an order page for a symbol, opening a native page by route, replying with user info,
 * tinting the status bar, and replying with request headers. The constructor names types 1 to 4
 * openNativePage, getCustomerDetail, setStatusBarColor and getHeader, and gives every other value
 * the name executeH5Native. onCall reads the fragment's context, activity, URL and providers at
 * call time.
 */
package app.web.bridge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.manager.PageRouteManager2;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.web.WebViewFragment;

import analytics.EventTracker;
import app.appinfo.RequestHeaders;
import locator.ServiceLocator2;
import com.gyf.immersionbar.ImmersionBar;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class WebViewBridgeHandler extends BaseBridgeHandler {
    public final int handlerType;
    public final WebViewFragment fragment;

    public WebViewBridgeHandler(WebViewFragment fragment, EasyBridgeWebView webView, int handlerType) {
        super(handlerType == 1 ? "openNativePage" : handlerType == 2 ? "getCustomerDetail" : handlerType == 3 ? "setStatusBarColor" : handlerType == 4 ? "getHeader" : "executeH5Native", webView);
        this.handlerType = handlerType;
        this.fragment = fragment;
    }

    @Override
    public final void onCall(String data, ResultCallBack callBack) {
        switch (handlerType) {
            case 0:
                android.util.Log.d("webView", "mHandlerExecuteH5Native->" + data);
                EventTracker.trackEvent("executeH5Native", "jump", data);
                PageRouteManager2.Companion.getInstance();
                Context context = fragment.getContext();
                // The resulting pairs (handled, valid) are not used by this handler
                if (context == null) {
                    new Pair<>(Boolean.FALSE, Boolean.FALSE);
                } else {
                    boolean handled = false;
                    try {
                        // msg holds a second JSON document as a string, for example
                        // {"msg":"{\"symbol\":\"X\",\"source_module\":\"m\",\"source_page\":\"p\"}"}.
                        // All three inner keys are required; a missing one throws and is logged
                        // below.
                        String msg = new JSONObject(data).getString("msg");
                        JSONObject msgJson = new JSONObject(msg);
                        String symbol = msgJson.getString("symbol");
                        String sourceModule = msgJson.getString("source_module");
                        String sourcePage = msgJson.getString("source_page");
                        // An empty symbol opens nothing and leaves handled false.
                        if (!TextUtils.isEmpty(symbol)) {
                            (ServiceLocator2.getInstance().tradeProvider).openOrderPage(context, symbol, sourceModule, sourcePage);
                            handled = true;
                        }
                    } catch (Exception e) {
                        android.util.Log.e("webView", "executeH5Native failed->" + data, e);
                    }
                    new Pair<>(handled, Boolean.TRUE);
                }
                break;
            case 1:
                android.util.Log.d("webView", "mHandlerOpenNativePage->" + data);
                EventTracker.trackEvent("openNativePage", "jump", data);
                PageRouteManager2 routeManager = PageRouteManager2.Companion.getInstance();
                FragmentActivity activity = fragment.getActivity();
                // The fragment's current URL, encoded, is passed as the source alongside the
                // origin web, so the target page can tell where the jump came from.
                routeManager.navigateWithSource(activity, data, "web", UiUtils.encodeUrl(fragment.url));
                break;
            case 2:
                android.util.Log.d("webView", "mHandlerChangeRoot->" + data);
                UserInfo userInfo = fragment.userProvider.getUserInfo();
                // The reply is the user info serialised by Gson; the payload itself is only
                // logged.
                callBack.onResult(new Gson().toJson(userInfo));
                break;
            case 3:
                android.util.Log.d("webView", "setStatusBarColor->" + data);
                FragmentActivity fragmentActivity = fragment.hostActivity;

                if (fragmentActivity != null) {
                    try {
                        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB, for example
                        // #FF0000 for red. An unparsable value throws and is caught below, leaving
                        // the bar unchanged.
                        ImmersionBar.with(fragmentActivity).statusBarColorInt(Color.parseColor(data)).init();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                LinkedHashMap headerCache = RequestHeaders.headerCache;
                // Replies with a headers JSON built from the fragment's user provider and the
                // shared trade provider; the payload is not read.
                callBack.onResult(RequestHeaders.buildHeadersJson(fragment.userProvider, ServiceLocator2.getInstance().tradeProvider));
                break;
        }
    }
}
