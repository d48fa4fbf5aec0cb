package com.zalnotix.app.splash.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.Settings;

import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.mobile.R;

import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.model.NotifyStatus;

import app.action.DeepLinkHandler2;
import app.config.NetworkConfig;
import app.launch.ShortcutHelper;
import app.startup.SplashRetryDialog;
import app.util.ActivityStackManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the splash leads to MainActivity; with MainActivity already running it only hands over to it; a launcher
 * start routes no notification (a push's does), and a link opens the app at its page.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    private final List<ActivityController<SplashActivity>> splashes = new ArrayList<>();

    private SplashActivity startSplash(Intent intent) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        splashes.add(splash);
        return splash.get();
    }

    @After
    public void closeTheSplashes() {
        // A splash's host lookup fails off the network later, on another thread: closed, no view of it shows that error
        // while the next test's application is being made.
        for (ActivityController<SplashActivity> splash : splashes) splash.pause().stop().destroy();
    }

    @Before
    public void trackThisApplication() {
        // One process, one application: the activity stack tracks this test's application (the singleton outlives tests).
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
    }

    @Test
    public void splashHandsOverToTheRunningMainActivity() throws Exception {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host resolveHost sets
        // A device always has an ANDROID_ID (a request header); Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        SplashActivity splash = startSplash(null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // ... the running one comes forward (one MainActivity: it routes what the splash took on its resume)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(next.getComponent(), 0).launchMode);
        assertTrue(splash.isFinishing());
        assertTrue(!main.isFinishing());
        // MainActivity shows its tabs: the first page, home, is attached with its view.
        assertTrue(main.getHomeFragment().isAdded() && main.getHomeFragment().getView() != null);
    }

    @Test
    public void closingTheErrorDialogForgetsIt() {
        SplashActivity splash = startSplash(null);
        splash.showErrorView(1003, "No network\nCheck the connection", true);
        SplashRetryDialog dialog = splash.getErrorView();
        // the next error builds a new dialog once this one is closed (the splash's own start may fail off the network meanwhile)
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        assertNotSame(dialog, splash.getErrorView());
    }

    @Test
    public void retryWhileStillOfflineAsksAgain() {
        SplashActivity splash = startSplash(null); // Robolectric's active network has no internet: the device is offline
        splash.showNoNetworkDialog();
        Dialog dialog = splash.getNoNetworkDialog();
        dialog.findViewById(R.id.tvCommit).performClick();
        // the dialog is not cancelable and the start can't go on: the user is asked again, not left on the splash
        assertTrue(splash.getNoNetworkDialog().isShowing());
    }

    @Test
    public void aLauncherStartRoutesNoNotificationAndLeavesItsShortcutToRun() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("shortcut_target_page", "short_to_search");
        startSplash(launcher);
        assertNull(AppState.notifyPathPrimary);
        assertEquals("short_to_search", ShortcutHelper.pendingAction);
        ShortcutHelper.pendingAction = "";

        // a tapped push's extras still make its route
        startSplash(new Intent().putExtra("id", "42"));
        assertEquals(NotifyStatus.TO_NOTIFY_DETAIL, AppState.notifyPathPrimary.notifyStatus);
        AppState.notifyPathPrimary = null;
    }

    @Test
    public void aLinkOpensTheAppAtItsPage() {
        String link = "https://app.app-host.example/h5/assist/deposit-help/index.html?tab=account";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        AppState.redirectUrl = "";

        startSplash(view);

        assertEquals(link + "&needTitle=true", AppState.redirectUrl); // MainActivity opens it once the start is done
        AppState.redirectUrl = "";

        // A link the server resolves, taken at the first start before any host is chosen: its request doesn't stop the start.
        NetworkConfig kept = NetworkConfig.instance;
        NetworkConfig.instance = null;
        SplashActivity splash = startSplash(new Intent(Intent.ACTION_VIEW, Uri.parse("https://broker.example/mideeplink/notify_list")));
        NetworkConfig.instance = kept;
        assertEquals("notify_list", DeepLinkHandler2.INSTANCE.getLastDeepLinkPath());
        assertTrue(!splash.isFinishing());
    }

    @Test
    public void aLinkWithoutAQueryGetsItsTitleFlagAsTheQuery() {
        String link = "https://app.app-host.example/h5/assist/deposit-help/index.html";
        AppState.redirectUrl = "";

        startSplash(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));

        // the page's path stays as linked: the flag starts its query
        assertEquals(link + "?needTitle=true", AppState.redirectUrl);
        AppState.redirectUrl = "";
    }
}
