/*
 * Checks that tapping the start's full-screen advert opens its link and closes the advert. It
 * points NetworkConfig at an app host built from the default domain and starts AdvertiseActivity
 * with an OperationImpressionInfo in the "param_info" extra. It then clicks the advert image and
 * reads the next started activity from the Robolectric shadow.
 */
package com.zalnotix.app.splash.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.config.NetworkConfig;

import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.core.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start's full-screen advert: a tap opens its link and closes the advert. */
@RunWith(RobolectricTestRunner.class)
public class AdvertiseActivityTest {

    @Test
    public void tappingTheAdvertOpensItsLink() {
        String host = NetworkConfig.defaultDomain();
        // The advert's link is built on the same host, so the app host and the link's domain
        // agree.
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        OperationImpressionInfo ad = new OperationImpressionInfo();
        ad.image = "https://cdn.example/ad.png";
        ad.link = "https://h5." + host + "/h5/activity/index.html";
        ad.event = "splash_ad";
        // "param_info" is the extra from which the activity reads the advert it shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertiseActivity.class).putExtra("param_info", ad);
        AdvertiseActivity advert = Robolectric.buildActivity(AdvertiseActivity.class, intent).setup().get();

        advert.getBinding().ivAdvertising.performClick();

        Intent next = shadowOf(advert).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // This uses startsWith rather than equals, so anything the activity appends to the link
        // before passing it on still passes.
        assertTrue(next.getStringExtra("URL").startsWith(ad.link));
        assertTrue(advert.isFinishing());
    }
}
