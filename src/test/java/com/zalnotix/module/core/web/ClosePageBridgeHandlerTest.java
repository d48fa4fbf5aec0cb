/*
 * Exercises the closePage handler of WebActivity's JavaScript bridge by posting the JSON message a
 * page script would send. openPage starts WebActivity on an app host built from NetworkConfig's
 * default domain. pageCalls finds the bridge object registered on the fragment's WebView, invokes
 * its postMessage by reflection and then drains the main looper. With a url in the data, the
 * handler must start an activity for that url and finish only after a delay; with empty data it
 * must finish at once.
 */
package com.zalnotix.module.core.web;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalnotix.module.core.R;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.config.NetworkConfig;

/** A web page's "closePage" call: with a link the page opens it and then closes; without one it closes at once. */
@RunWith(RobolectricTestRunner.class)
public class ClosePageBridgeHandlerTest {

    private static WebActivity openPage() {
        // The address is built on the default domain, so it matches the host the test sets through
        // updateDomain.
        String url = "https://app." + NetworkConfig.defaultDomain() + "/h5/activity/index.html";
        return Robolectric.buildActivity(WebActivity.class,
                WebActivity.Companion.getIntent(RuntimeEnvironment.getApplication(), url)).setup().get();
    }

    /** What the page's script posts to the bridge's JavaScript interface. */
    private static void pageCalls(WebActivity activity, String data) throws Exception {
        WebViewFragment fragment = (WebViewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.webViewLty);
        // The bridge is looked up by the name it was registered under; under any other name the
        // shadow returns null and the reflection below fails.
        Object bridge = shadowOf(fragment.webView).getJavascriptInterface("EasyBridgeNative");
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        // setAccessible lets the call go through even when the bridge's class itself is not
        // public.
        postMessage.setAccessible(true);
        // JSONObject.quote makes data a JSON string literal, so the url object travels escaped
        // inside data and an empty argument becomes an empty string.
        postMessage.invoke(bridge, "{\"handlerName\":\"closePage\",\"data\":" + JSONObject.quote(data) + ",\"callbackId\":\"\"}");
        // Runs whatever the call queued on the main looper before the test inspects the activity.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pageOpensItsLinkThenCloses() throws Exception {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        WebActivity activity = openPage();
        pageCalls(activity, "{\"url\":\"https://broker.example/promo/summer\"}");
        Intent next = shadowOf(activity).getNextStartedActivity();
        // tagged as opened from a web page
        assertTrue(next.getStringExtra("URL").startsWith("https://broker.example/promo/summer?source_module=web&source_page="));
        assertFalse(activity.isFinishing());
        // Advancing the main looper clock by 500 ms runs the delayed finish; just before it, the
        // activity must still be open.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());

        WebActivity second = openPage();
        // Empty data names no url, so the page must finish within the same looper pass with no
        // delay.
        pageCalls(second, "");
        assertTrue(second.isFinishing());
    }
}
