/*
 * Two Robolectric tests of the About screen. The first checks that the version row reads "Acme v"
 * followed by the package's version name. The second runs the app under the EU app identifier,
 * clicks the privacy row, declines in the consent preferences dialog and expects exactly one false
 * answer from the consent callback. Both set the network domain before building the activity. The
 * second test also resets shared singletons and restores the header cache and the callback when it
 * ends.
 */
package com.zalnotix.module.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import android.widget.TextView;

import com.zalnotix.mobile.R;

import app.appinfo.RequestHeaders;
import app.config.NetworkConfig;
import app.util.ActivityStackManager;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.core.utils.track.ConsentTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import app.util.PackageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** About shows the version the app runs as (the one its requests report). */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutShowsTheVersionTheAppRunsAs() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        // setup() takes the activity through create, start and resume, so its binding rows exist
        // before they are read.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        // The version text is the tvRightDesc view inside the versionNameMenu row, not a view of
        // its own.
        TextView version = about.getBinding().versionNameMenu.findViewById(R.id.tvRightDesc);
        assertEquals("Acme v" + PackageUtils.getVersionName(), version.getText().toString());
    }

    @Test
    public void theEuPrivacyRowShowsTheConsentPreferencesAndReportsTheAnswer() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        // Clearing the static instance before init makes the manager start over with this test's
        // application instead of keeping one from an earlier test.
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        RequestHeaders.headerCache.put("appIdentifier", "eu.zalnotix.mobile"); // the EU app, where analytics ask consent
        List<Boolean> reported = new ArrayList<>();
        // The callback records every reported answer and returns Unit.INSTANCE, the value a Kotlin
        // function type returning Unit needs from Java.
        ConsentTracker.INSTANCE.setResultCallback(ok -> { reported.add(ok); return Unit.INSTANCE; });
        try {
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            about.getBinding().privacySettingMenu.performClick();

            AlertDialog preferences = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(preferences.isShowing());
            // The negative button declines; idling the main looper then runs the queued work, so
            // the callback has reported before the assertion.
            preferences.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            // No services are loaded on this machine, so the answer carries no consents.
            assertEquals(Collections.singletonList(false), reported);
        } finally {
            // Done in finally so the EU identifier and this test's callback do not reach later
            // tests, even when an assertion fails.
            RequestHeaders.headerCache.remove("appIdentifier");
            ConsentTracker.INSTANCE.setResultCallback(null);
        }
    }
}
