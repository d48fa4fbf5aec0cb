/*
 * Picks the pro icon, commits the choice and confirms it in the dialog. It then asks the package
 * manager for this package's launcher activities and expects exactly one, SplashActivity4Pro.
 */
package com.zalnotix.module.user.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.zalnotix.app.splash.view.SplashActivity4Pro;
import com.zalnotix.mobile.R;

import app.util.AppUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app icon switch: choosing the pro icon leaves its entry as the one launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class SwitchIconActivityTest {

    @Test
    public void choosingTheProIconLeavesItAsTheLauncherEntry() {
        SwitchIconActivity activity = Robolectric.buildActivity(SwitchIconActivity.class).setup().get();
        AppUtils.lastClickTime = 0;
        activity.getBinding().iconPro.performClick();
        // Reset again, because the commit click follows the icon click at once and the click guard
        // would drop it.
        AppUtils.lastClickTime = 0;
        activity.getBinding().commitText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNegative).performClick(); // the dialog's confirm

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // queryIntentActivities with flags 0 lists only enabled components, so any other launcher
        // entry left enabled would show up as a second result.
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, entries.size());
        assertEquals(SplashActivity4Pro.class.getName(), entries.get(0).activityInfo.name);
    }
}
