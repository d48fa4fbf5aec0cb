/*
 * Checks that PositiveActionDispatcher of kind 5 opens the system's app-details settings screen
 * for this app and then runs the PositiveCallback it was given. Robolectric records the started
 * intent, and the test reads the action and data from it.
 */
package androidx.camera.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import app.util.DialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsButtonTest {

    @Test
    public void theCameraDialogsSettingsButtonOpensTheAppDetailsAndRunsTheCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // A one-element array is used because a lambda can only assign to an effectively final
        // local through an object it holds.
        boolean[] ran = {false};
        // PositiveActionDispatcher(5) is the settings button app.action.DialogHelper.showCameraApplyDialogWithCallback sets.
        DialogHelper.PositiveCallback callback = () -> ran[0] = true;
        new PositiveActionDispatcher(5, activity, callback).onAction();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        // The data is a package: URI naming this app, which points the settings screen at this
        // app's page.
        assertEquals("package:" + activity.getPackageName(), next.getDataString());
        assertTrue(ran[0]);
    }
}
