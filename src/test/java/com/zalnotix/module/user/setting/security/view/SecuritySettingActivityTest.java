package com.zalnotix.module.user.setting.security.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.config.NetworkConfig;

import com.zalnotix.module.user.databinding.ActSecuritySettingBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Security settings: the app-lock row's dot shows until the lock settings screen has been opened (a saved flag). */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingActivityTest {

    @Test
    public void lockDotGoesOnceTheLockSettingsWereOpened() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        ActivityController<SecuritySettingActivity> security = Robolectric.buildActivity(SecuritySettingActivity.class).setup();
        ActSecuritySettingBinding binding = security.get().getBinding();
        assertEquals(View.VISIBLE, binding.ivLockDot.getVisibility());

        binding.cslLock.performClick();
        Intent lock = shadowOf(security.get()).getNextStartedActivity();
        Robolectric.buildActivity(LockSettingsActivity.class, lock).setup();
        // back on the security screen, it reads what the lock settings screen saved
        security.pause().resume();
        assertEquals(View.GONE, binding.ivLockDot.getVisibility());
    }
}
