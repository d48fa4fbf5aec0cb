/*
 * Calls NotificationClickReceiver directly with the application context after replacing the
 * activity stack, so no screen of the app is recorded as open. An intent without a path must start
 * nothing. One carrying a NotifyPath under ROAD_PATH must start SplashActivity, with the same path
 * in its extras.
 */
package com.zalnotix.app.notifiy.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zalnotix.app.splash.view.SplashActivity;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.core.model.NotifyPath;

import app.util.ActivityStackManager;
import notifypath.NotifyPathHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A notification tap (below Android 12) with the app not running cold-starts it through the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationClickReceiverTest {

    @Test
    public void tapWithoutRunningAppStartsSplashWithThePath() {
        Application app = RuntimeEnvironment.getApplication();
        // a fresh stack: no screen of the app is open
        ActivityStackManager.instance = null;
        // Nulling the shared instance and then calling init with the application leaves a stack
        // that no earlier test has filled.
        ActivityStackManager.init((BaseApplication) app);

        // a broadcast without a path does nothing
        new NotificationClickReceiver().onReceive(app, new Intent("notification_clicked"));
        // Without a ROAD_PATH extra, the shadow records no started activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Only the second argument, the link, is set. The rest are empty strings.
        NotifyPath path = NotifyPathHelper.create("", "https://app.example/promo", "", "", "");
        new NotificationClickReceiver().onReceive(app,
                new Intent("notification_clicked").putExtra(ZalnoTixMessageService.ROAD_PATH, path));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        NotifyPath carried = started.getParcelableExtra(ZalnoTixMessageService.ROAD_PATH);
        // The path read back from the splash intent must still carry the link.
        assertEquals("https://app.example/promo", carried.path);
    }
}
