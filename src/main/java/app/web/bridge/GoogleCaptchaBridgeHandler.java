/*
 * Runs the native captcha flow when the page calls "showGoogleCatpcha", as the command is spelled
 * here, and returns the outcome to the page through the callback.
 */
package app.web.bridge;

import app.action.CaptchaManager;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;
import com.zalnotix.module.core.web.WebViewFragment;

/**
 * Google 验证
 */
public final class GoogleCaptchaBridgeHandler extends BaseBridgeHandler {
    public GoogleCaptchaBridgeHandler(final WebViewFragment fragment, final EasyBridgeWebView webView) {
        super("showGoogleCatpcha", webView);
        this.fragment = fragment;
    }

    public final WebViewFragment fragment;

    @Override
    public final void onCall(final String data, final ResultCallBack callBack) {
        final WebViewFragment fragment = this.fragment;
        // A detached fragment has no context, so the call returns and the page never gets an
        // answer.
        if (fragment.getContext() == null) {
            return;
        }
        // Success passes the token through; any failure reports the fixed code "888".
        CaptchaManager.INSTANCE.verifyByType(fragment.getContext(), (token, captchaTypeName, isSuccess, isShowToast) -> callBack.onResult(isSuccess ? token : "888"), "H5", "H5", "", true, false);
    }

}
