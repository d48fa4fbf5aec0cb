package com.zalnotix.easybridge.handler;

import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;

/** A native handler the page calls by name; register it with EasyBridgeWebView.registerHandler. */
public abstract class BaseBridgeHandler {
    protected final String name;
    protected final EasyBridgeWebView webView;

    public BaseBridgeHandler(String name, EasyBridgeWebView webView) {
        this.name = name;
        this.webView = webView;
    }

    public String getName() {
        return name;
    }

    /** data is the page's payload ("" when it sent none); answer through callBack. Runs on the main thread. */
    public abstract void onCall(String data, ResultCallBack callBack);
}
