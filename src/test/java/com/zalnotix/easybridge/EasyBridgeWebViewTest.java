/*
 * Checks both directions of the page bridge on an EasyBridgeWebView under Robolectric. A JSON
 * message from the page is routed by its handlerName to a registered BaseBridgeHandler, and that
 * handler's answer goes back as a script calling EasyBridge._onResult with the message's
 * callbackId. A native callHandler sends an EasyBridge._handle script carrying an id, and
 * dispatchResult hands the page's answer for that id to the waiting ResultCallBack. Scripts are
 * read through the shadow's last evaluated JavaScript, so each test can assert only on the final
 * script sent.
 */
package com.zalnotix.easybridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalnotix.easybridge.handler.BaseBridgeHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EasyBridgeWebViewTest {

    @Test
    public void pageCallReachesHandlerAndAnswerGoesBackToPage() {
        EasyBridgeWebView webView = new EasyBridgeWebView(RuntimeEnvironment.getApplication());
        webView.registerHandler(new BaseBridgeHandler("echo", webView) {
            @Override
            public void onCall(String data, ResultCallBack callBack) {
                callBack.onResult("got " + data);
            }
        });
        // The data holds an escaped quote, a"b, so the expected script shows that the answer is
        // string-escaped again before it is placed inside the script.
        webView.dispatchMessage("{\"handlerName\":\"echo\",\"data\":\"a\\\"b\",\"callbackId\":\"js_1\"}");
        assertEquals("window.EasyBridge&&EasyBridge._onResult(\"js_1\",\"got a\\\"b\")",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void callWithoutCallbackOrToUnknownHandlerSendsNothing() {
        EasyBridgeWebView webView = new EasyBridgeWebView(RuntimeEnvironment.getApplication());
        webView.registerHandler(new BaseBridgeHandler("echo", webView) {
            @Override
            public void onCall(String data, ResultCallBack callBack) {
                callBack.onResult(data);
            }
        });
        // The handler does call onResult, but with an empty callbackId no script is evaluated.
        webView.dispatchMessage("{\"handlerName\":\"echo\",\"data\":\"x\",\"callbackId\":\"\"}");
        // No handler is registered as "missing", so this message produces no script either; the
        // single null check below covers both calls.
        webView.dispatchMessage("{\"handlerName\":\"missing\",\"data\":\"x\",\"callbackId\":\"js_2\"}");
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void pageAnswerToNativeCallReachesCallbackOnce() {
        EasyBridgeWebView webView = new EasyBridgeWebView(RuntimeEnvironment.getApplication());
        List<String> results = new ArrayList<>();
        // The callback is built with "js_9", yet the script below carries "native_1", so the id
        // sent to the page is assigned by the view rather than taken from the callback.
        webView.callHandler("setPicture", "{\"ok\":true}", new ResultCallBack(webView, "js_9") {
            @Override
            public void onResult(String result) {
                results.add(result);
            }
        });
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // startsWith rather than equals, so anything the view appends after the arguments does not
        // fail the test; the script itself is printed if it does.
        assertTrue(script, script.startsWith("window.EasyBridge&&EasyBridge._handle(\"setPicture\",\"{\\\"ok\\\":true}\",\"native_1\")"));
        webView.dispatchResult("native_1", "done");
        // The second answer for the same id reaches no callback, so a callback fires at most once.
        webView.dispatchResult("native_1", "again");
        assertEquals(List.of("done"), results);
    }

    @Test
    public void messageFromThePagesThreadIsHandledOnTheMainThread() throws InterruptedException {
        EasyBridgeWebView webView = new EasyBridgeWebView(RuntimeEnvironment.getApplication());
        List<Boolean> onMain = new ArrayList<>();
        webView.registerHandler(new BaseBridgeHandler("ping", webView) {
            @Override
            public void onCall(String data, ResultCallBack callBack) {
                onMain.add(Looper.myLooper() == Looper.getMainLooper());
                callBack.onResult("pong");
            }
        });
        // the page calls the interface object the view registered, on a thread of its own
        EasyBridgeWebView.NativeBridge bridge =
                (EasyBridgeWebView.NativeBridge) shadowOf(webView).getJavascriptInterface(EasyBridgeWebView.NATIVE_NAME);
        // postMessage runs on a thread of its own, as it does when the page calls it; join makes
        // sure it has returned before the looper is idled.
        Thread page = new Thread(() -> bridge.postMessage("{\"handlerName\":\"ping\",\"data\":\"\",\"callbackId\":\"js_3\"}"));
        page.start();
        page.join();
        // Only after this idle does onMain get its entry, which shows the handler was posted to
        // the main looper rather than run on the calling thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), onMain);
        assertEquals("window.EasyBridge&&EasyBridge._onResult(\"js_3\",\"pong\")",
                shadowOf(webView).getLastEvaluatedJavascript());
    }
}
