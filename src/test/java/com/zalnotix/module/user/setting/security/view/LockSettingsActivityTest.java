/*
 * Tests the app lock time against the device biometric. pick() opens the lock time sheet from the
 * cslSettings row, clicks one option and dismisses the sheet. Without a biometric the shown time
 * stays at no_auto_lock, a BiometricTipsDialog appears, and its confirm closes it and starts
 * fingerprint enrolment. With a biometric the shown time becomes "5 mins" and the status reads
 * enabled. The second test saves a signed-in user, picks a time and checks that a new screen shows
 * it.
 */
package com.zalnotix.module.user.setting.security.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.hardware.biometrics.BiometricManager;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.ActivityLockSettingsBinding;
import com.zalnotix.module.user.dialog.BiometricTipsDialog;
import com.zalnotix.module.user.dialog.LockTimeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** App lock: the picked lock time is applied when the sheet closes, and only with a device biometric set up (else the system settings are offered). */
@RunWith(RobolectricTestRunner.class)
public class LockSettingsActivityTest {

    private static void pick(LockSettingsActivity activity, int option) {
        activity.getBinding().cslSettings.performClick();
        // Idling commits the fragment transaction, so the sheet can be found by its tag.
        ShadowLooper.idleMainLooper();
        LockTimeDialog sheet = (LockTimeDialog) activity.getSupportFragmentManager().findFragmentByTag("LockTimeDialog");
        sheet.getViewBinding().getRoot().findViewById(option).performClick();
        // The choice is applied only when the sheet closes, so it is dismissed and the looper
        // idled to run the close.
        sheet.dismiss();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickedTimeIsAppliedWithABiometric() {
        LockSettingsActivity activity = Robolectric.buildActivity(LockSettingsActivity.class).setup().get();
        ActivityLockSettingsBinding binding = activity.getBinding();
        String noLock = activity.getString(R.string.no_auto_lock);
        // A fresh screen starts at no_auto_lock.
        assertEquals(noLock, binding.tvTime.getText().toString());

        // The shadow lets the test decide what the biometric manager answers to canAuthenticate.
        ShadowBiometricManager biometric = Shadow.extract(activity.getSystemService(BiometricManager.class));
        // no biometric on the device: the user is pointed to the system settings instead
        biometric.setCanAuthenticate(false);
        pick(activity, R.id.tv5Min);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof BiometricTipsDialog);
        // Without a biometric the picked time is not applied, so the text is unchanged.
        assertEquals(noLock, binding.tvTime.getText().toString());
        tips.findViewById(R.id.tvConfirm).performClick();
        assertFalse(tips.isShowing());
        // Confirming the tips dialog points the user to the system's fingerprint enrolment screen.
        assertEquals("android.settings.FINGERPRINT_ENROLL", shadowOf(activity).getNextStartedActivity().getAction());

        biometric.setCanAuthenticate(true);
        pick(activity, R.id.tv5Min);
        // With a biometric the same pick is applied: "5 " followed by the minutes string.
        assertEquals("5 " + activity.getString(R.string.mins), binding.tvTime.getText().toString());
        assertEquals(activity.getString(R.string.app_lock_enable), binding.tvStatus.getText().toString());
    }

    @Test
    public void aSignedInUsersLockTimeIsKept() {
        UserInfo user = new UserInfo();
        user.setUserToken("token-1");
        UserManager.getInstance().saveUserInfo(user); // a login stores the user and opens the user's own store
        LockSettingsActivity activity = Robolectric.buildActivity(LockSettingsActivity.class).setup().get();
        ShadowBiometricManager biometric = Shadow.extract(activity.getSystemService(BiometricManager.class));
        biometric.setCanAuthenticate(true);
        pick(activity, R.id.tv5Min);

        // The new screen reads the stored time during setup, before the user is cleared on the
        // next line, so clearing does not change what it shows.
        LockSettingsActivity reopened = Robolectric.buildActivity(LockSettingsActivity.class).setup().get();
        UserManager.getInstance().clearUserInfo(); // signed out again: the tests that follow start as guests
        assertEquals("5 " + activity.getString(R.string.mins), reopened.getBinding().tvTime.getText().toString());
    }
}
