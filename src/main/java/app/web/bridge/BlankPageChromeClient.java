/*
 * Tears down the WebView held by a WebViewContainer once a page finishes loading. At full progress
 * it blanks the page, clears its history, detaches the view from the container's layout, destroys
 * it and nulls the shared field.
 */
package app.web.bridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public final class BlankPageChromeClient extends WebChromeClient {
    public final WebViewContainer container;

    public BlankPageChromeClient(WebViewContainer webViewContainer) {
        super();
        container = webViewContainer;
    }

    @Override
    public final void onProgressChanged(WebView v, int progress) {
        super.onProgressChanged(v, progress);
        if (progress == 100) {
            if (container.webView != null) {
                JSHookAop.loadDataWithBaseURL(container.webView, null, "", "text/html", "utf-8", null);
                container.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                container.webView.clearHistory();

                container.layout.removeView(container.webView);
                container.webView.destroy();
                // Cleared so any later 100% callback finds null and skips the teardown.
                container.webView = null;
            }

        }

    }
}
