package com.zalnotix.easybridge;

import org.json.JSONObject;

/**
 * Answers one call from the page: the result goes to the JS callback that came with the call.
 * A call made without a callback has an empty id, and its answers are dropped. It may answer
 * more than once (listeners the page registered) and from any thread.
 */
public class ResultCallBack {
    private final EasyBridgeWebView webView;
    private final String callbackId;

    public ResultCallBack(EasyBridgeWebView webView, String callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }

    public void onResult(String result) {
        if (callbackId == null || callbackId.isEmpty()) {
            return;
        }
        webView.evaluateJavascript("window.EasyBridge&&EasyBridge._onResult(" + JSONObject.quote(callbackId) + ","
                + JSONObject.quote(result) + ")");
    }

    public void onResult(JSONObject result) {
        onResult(result == null ? null : result.toString());
    }
}
