package com.zalnotix.module.core.web;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.zalnotix.module.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.NetworkConfig;

/** The web page screen: a link is loaded on the host in use with the app's parameters and a cache-busting stamp; a malformed link closes it. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void pageIsLoadedAndABadLinkClosesTheScreen() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        Context app = RuntimeEnvironment.getApplication();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.Companion.getIntent(app, "https://broker.example/h5/activity/index.html")).setup().get();
        WebViewFragment fragment = (WebViewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.webViewLty);

        String loaded = shadowOf(fragment.webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.matches("https://" + host.replace(".", "\\.")
                + "/h5/activity/index\\.html\\?package=com\\.zalnotix\\.mobile&version=[^&]+&\\d{13}"));

        assertTrue(Robolectric.buildActivity(WebActivity.class, WebActivity.Companion.getIntent(app, "not a link")).setup().get().isFinishing());
    }
}
