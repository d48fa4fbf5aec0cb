package com.zalnotix.app.main.view;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** App lock: the lock screen cannot be left with back, only by unlocking. */
@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {

    @Test
    public void lockScreenCannotBeLeftWithBack() {
        LockActivity activity = Robolectric.buildActivity(LockActivity.class).setup().get();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
