package com.zalnotix.app.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.zalnotix.app.splash.view.GuideActivity;
import com.zalnotix.mobile.R;

import app.config.NetworkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** App lock: the lock screen cannot be left with back, only by unlocking or by signing in another way. */
@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {

    @Test
    public void lockScreenCannotBeLeftWithBack() {
        LockActivity activity = Robolectric.buildActivity(LockActivity.class).setup().get();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void otherLoginOpensTheLoginEntry() {
        // the login entry preloads the country list: requests need the API host, as the start sets it
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        LockActivity activity = Robolectric.buildActivity(LockActivity.class).setup().get();
        activity.findViewById(R.id.tvOtherLogin).performClick();
        // no earlier login stored: the guide
        assertEquals(GuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
