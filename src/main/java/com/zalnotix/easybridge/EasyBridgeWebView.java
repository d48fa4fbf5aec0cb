package com.zalnotix.easybridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.zalnotix.easybridge.handler.BaseBridgeHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a JS bridge. The page calls native handlers by name through
 * {@code EasyBridge.callHandler(name, data, callback)}; a handler answers through its
 * {@link ResultCallBack}. Native code calls handlers the page registered with
 * {@code EasyBridge.registerHandler(name, fn)} through {@link #callHandler}. The JS side is
 * injected by the bridge clients when a page has loaded; pages can wait for the
 * {@code EasyBridgeReady} event. Handlers and results run on the main thread.
 */
public class EasyBridgeWebView extends WebView {

    /** Page events for the screen that hosts the web view. */
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);
    }

    static final String NATIVE_NAME = "EasyBridgeNative";

    /** Defines window.EasyBridge once per page; a second injection does nothing. */
    static final String BRIDGE_JS = "(function(){if(window.EasyBridge)return;var n=window." + NATIVE_NAME + ",seq=0,cbs={},hs={};"
            + "function s(v){return v==null?'':(typeof v==='string'?v:JSON.stringify(v));}"
            + "window.EasyBridge={"
            + "callHandler:function(name,data,cb){if(typeof data==='function'){cb=data;data=null;}var id='';"
            + "if(cb){id='js_'+(++seq);cbs[id]=cb;}n.postMessage(JSON.stringify({handlerName:name,data:s(data),callbackId:id}));},"
            + "registerHandler:function(name,fn){hs[name]=fn;},"
            + "_onResult:function(id,r){var c=cbs[id];if(c)c(r);},"
            + "_handle:function(name,data,id){var h=hs[name];if(h)h(data,function(r){if(id)n.postResult(id,s(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('EasyBridgeReady',false,false);document.dispatchEvent(e);})();";

    private final Map<String, BaseBridgeHandler> handlers = new HashMap<>();
    private final Map<String, ResultCallBack> nativeCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callbackSeq;
    private Listener listener;

    public EasyBridgeWebView(Context context) {
        super(context);
        init();
    }

    public EasyBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EasyBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeBridge(), NATIVE_NAME);
        setWebViewClient(new EasyBridgeWebViewClient(this));
        setWebChromeClient(new EasyBridgeWebChromeClient(this));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }

    /** Makes the handler callable from the page under its name; a later one with the same name replaces it. */
    public void registerHandler(BaseBridgeHandler handler) {
        handlers.put(handler.getName(), handler);
    }

    /**
     * Calls the page's handler {@code name} with data. What the page answers goes to callBack,
     * which may be null when no answer is wanted.
     */
    public void callHandler(final String name, final String data, final ResultCallBack callBack) {
        runOnMain(() -> {
            String callbackId = "";
            if (callBack != null) {
                callbackId = "native_" + (++callbackSeq);
                nativeCallbacks.put(callbackId, callBack);
            }
            evaluateJavascript("window.EasyBridge&&EasyBridge._handle(" + JSONObject.quote(name) + ","
                    + JSONObject.quote(data) + "," + JSONObject.quote(callbackId) + ")", null);
        });
    }

    /** Runs the script in the page, on the main thread, without waiting for its value. */
    public void evaluateJavascript(final String script) {
        runOnMain(() -> evaluateJavascript(script, null));
    }

    /** Defines the page's EasyBridge object; the bridge clients call it when a page has loaded. */
    public void injectBridge() {
        evaluateJavascript(BRIDGE_JS);
    }

    void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /** A message from the page: {handlerName, data, callbackId}. */
    void dispatchMessage(String message) {
        try {
            JSONObject json = new JSONObject(message);
            BaseBridgeHandler handler = handlers.get(json.optString("handlerName"));
            if (handler != null) {
                handler.onCall(json.optString("data"), new ResultCallBack(this, json.optString("callbackId")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The page's answer to a {@link #callHandler} call. */
    void dispatchResult(String callbackId, String result) {
        ResultCallBack callBack = nativeCallbacks.remove(callbackId);
        if (callBack != null) {
            callBack.onResult(result);
        }
    }

    /** Called by the page's script on a binder thread; the work moves to the main thread. */
    final class NativeBridge {
        @JavascriptInterface
        public void postMessage(final String message) {
            mainHandler.post(() -> dispatchMessage(message));
        }

        @JavascriptInterface
        public void postResult(final String callbackId, final String result) {
            mainHandler.post(() -> dispatchResult(callbackId, result));
        }
    }
}
