/*
 * Drives two dormant-account sheets on a bare host activity. The check sheet shows typed birthday
 * digits over a date mask and enables commit only once the date is complete. The failure sheet has
 * two exits: customer service, or a close that leads to the demo account. A shared helper points
 * the network config at the default domain and clears the click guard before each failure test,
 * and the after-hook drops the cached user that the close test sets.
 */
package com.zalnotix.module.user.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.user.databinding.DialogAmlCheckBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.config.NetworkConfig;
import app.ui.callbacks.OpenStreamDialog;
import app.action.WebUrls;
import app.util.AppUtils;

/** Dormant-account check: the birthday is typed as digits over DD/MM/YYYY; commit waits for all eight; a failed check offers customer service, or on closing a switch to the demo account. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseDormantDialogTest {

    @Test
    public void birthdayFillsTheMaskAndArmsCommit() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReleaseDormantDialog dialog = ReleaseDormantDialog.Companion.getInstance(0, "home");
        dialog.show(activity.getSupportFragmentManager(), "dormant");
        ShadowLooper.idleMainLooper();
        DialogAmlCheckBinding binding = dialog.getViewBinding();
        EditText input = binding.bvBirthDay.getEditText();

        // Four digits fill only the day and month, so the year keeps its placeholder and commit
        // stays disabled.
        input.setText("0102");
        assertEquals("01/02/YYYY", binding.bvBirthDay.getBinding().tvHintBirth.getText().toString());
        assertFalse(binding.tvCommit.isEnabled());
        // Eight digits complete the date, so 01021990 is shown as 01/02/1990, and at that point
        // commit becomes enabled.
        input.setText("01021990");
        assertEquals("01/02/1990", binding.bvBirthDay.getBinding().tvHintBirth.getText().toString());
        assertTrue(binding.tvCommit.isEnabled());
        // a ninth digit is not taken
        input.append("5");
        assertEquals("01021990", input.getText().toString());
    }

    @After
    public void forgetUser() {
        UserManager.getInstance().cachedUser = null;
    }

    /**
     * Shows the failure sheet after pointing the network config at the default domain, so any URL
     * the sheet builds has a host. Clearing the click timestamp last lets the caller's first
     * performClick pass the guard even right after setup.
     */
    private static ReleaseDormantFailedDialog showFailed(FragmentActivity activity) {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        ReleaseDormantFailedDialog dialog = ReleaseDormantFailedDialog.Companion.getInstance();
        dialog.show(activity.getSupportFragmentManager(), "DormantFailed");
        ShadowLooper.idleMainLooper();
        AppUtils.lastClickTime = 0; // the app-wide click guard
        return dialog;
    }

    @Test
    public void failedCheckOpensCustomerService() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReleaseDormantFailedDialog dialog = showFailed(activity);
        // Showing the failure sheet is expected to raise the KYC-required flag, which the
        // customer-service exit later clears.
        assertTrue(AppState.isKycRequired);

        dialog.getViewBinding().tvContractService.performClick();
        // The click is expected to start the web activity with the online-chat URL; the sheet is
        // only gone once the looper runs its dismissal.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(WebUrls.getOnlineChatUrl(), chat.getStringExtra("URL"));
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        assertFalse(AppState.isKycRequired);
    }

    @Test
    public void closingTheFailedCheckSwitchesToDemo() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReleaseDormantFailedDialog dialog = showFailed(activity);

        UserInfo user = new UserInfo();
        user.setCurrentAccountMode("REAL_MONEY");
        UserManager.getInstance().cachedUser = user; // the live account is in use: closing switches to the demo one
        dialog.getViewBinding().ivClose.performClick();
        // Closing while in live mode is expected to open the stream dialog first, and the sheet is
        // removed only after the looper drains the dismissal.
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenStreamDialog);
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
    }
}
