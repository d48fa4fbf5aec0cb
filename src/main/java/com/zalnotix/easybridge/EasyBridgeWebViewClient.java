/*
 * Forwards page start and finish to the EasyBridgeWebView's listener, and injects the bridge
 * script on every finished page. The chrome client also injects it at full progress, so the script
 * can run twice per page; its own window.EasyBridge check makes the second run do nothing.
 */
package com.zalnotix.easybridge;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Page client of an EasyBridgeWebView: injects the bridge when a page has loaded and tells its listener. */
public class EasyBridgeWebViewClient extends WebViewClient {
    private final EasyBridgeWebView bridgeWebView;

    public EasyBridgeWebViewClient(EasyBridgeWebView webView) {
        this.bridgeWebView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (bridgeWebView != null && bridgeWebView.getListener() != null) {
            bridgeWebView.getListener().onPageStarted(url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (bridgeWebView != null) {
            // The bridge is injected before the listener runs, so any scripts the listener queues
            // come after the bridge script.
            bridgeWebView.injectBridge();
            if (bridgeWebView.getListener() != null) {
                bridgeWebView.getListener().onPageFinished(url);
            }
        }
    }
}
