/*
 * Checks PageRouteManager2.navigateWithSource from a Robolectric activity. The link "notarget"
 * returns null and starts nothing, while an https link with no native route starts WebActivity
 * with the link in its "URL" extra.
 */
package com.zalnotix.module.core.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.core.util.Pair;

import com.zalnotix.module.core.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** H5 links: one with no native route opens in WebActivity; "notarget" opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class PageRouteManagerTest {

    @Test
    public void linkWithoutNativeRouteOpensWebPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouteManager2 router = PageRouteManager2.Companion.getInstance();

        assertNull(router.navigateWithSource(activity, "notarget", "", ""));
        // Nothing was queued by the "notarget" call, so the next started activity can only come
        // from the call below.
        assertNull(shadowOf(activity).getNextStartedActivity());

        String url = "https://broker.example/promo/summer";
        Pair<Boolean, Boolean> result = router.navigateWithSource(activity, url, "", "");
        assertTrue(result.first);
        assertFalse(result.second);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The intent is matched by class name and by its "URL" extra, which must be the exact link
        // passed in.
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("URL"));
    }
}
