package com.zalnotix.easybridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Chrome client of an EasyBridgeWebView: injects the bridge once the page reports full progress. */
public class EasyBridgeWebChromeClient extends WebChromeClient {
    private final EasyBridgeWebView bridgeWebView;

    public EasyBridgeWebChromeClient(EasyBridgeWebView webView) {
        this.bridgeWebView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress >= 100 && bridgeWebView != null) {
            bridgeWebView.injectBridge();
        }
    }
}
