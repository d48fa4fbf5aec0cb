/*
 * Checks that the verify card's negative button opens the in-app web screen. The network domain is
 * set first, built from the default domain, and the click guard is zeroed before the tap. The
 * started intent is read from the host activity's shadow, so the web screen itself is never
 * launched.
 */
package com.zalnotix.module.trade.position.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.module.trade.R;

import app.config.NetworkConfig;
import app.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the positions page's verify card opens the account help page (ClickDispatcher case 16). */
@RunWith(RobolectricTestRunner.class)
public class PositionVerifyViewTest {

    @Test
    public void negativeButtonOpensAccountHelp() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Built in code with the activity as context and never attached to a window. performClick
        // still runs its listener.
        PositionVerifyView view = new PositionVerifyView(activity);
        AppUtils.lastClickTime = 0; // the app-wide click guard
        view.findViewById(R.id.btnNegative).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zalnotix.module.core.web.WebActivity", started.getComponent().getClassName());
    }
}
