package com.zalnotix.app.splash.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.zalnotix.app.main.view.MainActivity;

import com.zalnotix.module.base.BaseApplication;

import app.config.NetworkConfig;
import app.startup.SplashRetryDialog;
import app.util2.ActivityStackManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

/** The start: the splash leads to MainActivity; with MainActivity already running it only hands over to it. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Before
    public void trackThisApplication() {
        // One process, one application: the activity stack tracks this test's application (the singleton outlives tests).
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
    }

    @Test
    public void splashHandsOverToTheRunningMainActivity() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host resolveHost sets
        // A device always has an ANDROID_ID (a request header); Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(!main.isFinishing());
        // MainActivity shows its tabs: the first page, home, is attached with its view.
        assertTrue(main.getHomeFragment().isAdded() && main.getHomeFragment().getView() != null);
    }

    @Test
    public void closingTheErrorDialogForgetsIt() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.showErrorView(1003, "No network\nCheck the connection", true);
        SplashRetryDialog dialog = splash.getErrorView();
        // the next error builds a new dialog once this one is closed (the splash's own start may fail off the network meanwhile)
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        assertNotSame(dialog, splash.getErrorView());
    }
}
