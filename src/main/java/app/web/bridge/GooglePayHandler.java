/*
 * Bridge handler registered as startGooglePay. It hands the page's payload, together with the
 * fragment's current activity, to GooglePayHelper, and forwards whatever result the helper reports
 * straight to the page's callback.
 */
package app.web.bridge;

import android.text.TextUtils;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;
import com.zalnotix.module.core.web.WebViewFragment;

import app.action.GooglePayHelper;

import java.math.BigDecimal;

public final class GooglePayHandler extends BaseBridgeHandler {
    public final WebViewFragment fragment;
    public GooglePayHandler(WebViewFragment fragment, EasyBridgeWebView webView) {
        super("startGooglePay", webView);
        this.fragment = fragment;
    }
    @Override
    public final void onCall(String data, ResultCallBack callBack) {
        TrackLog.d("webView", "startGooglePay->" + data);
        // An empty payload returns without any reply to the page, as does a call made while the
        // fragment has no activity.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        if (fragment.getActivity() != null) {
            // The same callback is also kept on the fragment, so code holding the fragment can
            // reach it apart from the helper's result.
            fragment.idCardCallback = callBack;

            GooglePayHelper.handleAction(fragment.getActivity(), data, result -> {
                callBack.onResult(result);
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
