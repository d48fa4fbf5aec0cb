/*
 * Tests EasyBridgeWebView's two clients through Robolectric's WebView shadow. The WebViewClient
 * passes page start and finish on to the Listener and evaluates BRIDGE_JS when the page finishes,
 * not when it starts. The WebChromeClient evaluates the same script only once progress reaches
 * 100.
 */
package com.zalnotix.easybridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A loaded page gets the bridge script, and the hosting screen hears of the page's start and end. */
@RunWith(RobolectricTestRunner.class)
public class EasyBridgeWebViewClientTest {

    @Test
    public void loadedPageGetsTheBridgeAndTheScreenIsTold() {
        EasyBridgeWebView webView = new EasyBridgeWebView(RuntimeEnvironment.getApplication());
        // Events are recorded in arrival order, so the final list check also proves the start came
        // before the finish.
        List<String> events = new ArrayList<>();
        webView.setListener(new EasyBridgeWebView.Listener() {
            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                events.add("started " + url);
            }

            @Override
            public void onPageFinished(String url) {
                events.add("finished " + url);
            }
        });
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://app.example/a", null);
        // Nothing is evaluated at page start, so the script cannot run before the page has loaded.
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://app.example/a");
        // The page's finish evaluates the bridge script.
        assertEquals(EasyBridgeWebView.BRIDGE_JS, shadowOf(webView).getLastEvaluatedJavascript());
        assertEquals(List.of("started https://app.example/a", "finished https://app.example/a"), events);
    }

    @Test
    public void chromeClientInjectsOnlyAtFullProgress() {
        EasyBridgeWebView webView = new EasyBridgeWebView(RuntimeEnvironment.getApplication());
        // At 80 percent progress nothing is evaluated; only the call at 100 injects the script.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 80);
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(EasyBridgeWebView.BRIDGE_JS, shadowOf(webView).getLastEvaluatedJavascript());
    }
}
