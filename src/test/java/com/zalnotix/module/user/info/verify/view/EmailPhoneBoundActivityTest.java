/*
 * Opens the bound-email screen with its change button shown and outside the open-live flow. It
 * taps change, confirms the question dialog, and expects the email-and-mobile verification screen
 * to start with the reset-email flag set.
 */
package com.zalnotix.module.user.info.verify.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zalnotix.module.user.R;
import com.zalnotix.module.user.setting.security.view.VerifyEmailMobileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.config.NetworkConfig;
import app.util.AppUtils;

/** Bound email screen: "change" asks first, then a user without a password proves the email with a code. */
@RunWith(RobolectricTestRunner.class)
public class EmailPhoneBoundActivityTest {

    @Test
    public void changeAsksThenVerifiesTheEmail() {
        // The host is set before the screen is built, so any URL it forms uses the default domain.
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        // the screen keeps its extras in static fields: give each one
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmailPhoneBoundActivity.class).putExtra("mBindKind", "email")
                .putExtra("bindContent", "jane.doe@mail.example").putExtra("showChangeBtn", true).putExtra("is2OpenLive", false);
        EmailPhoneBoundActivity activity = Robolectric.buildActivity(EmailPhoneBoundActivity.class, intent).setup().get();

        AppUtils.lastClickTime = 0; // the app-wide click guard
        activity.getBinding().tvChangeBtn.performClick();
        // ShadowDialog returns the most recently shown dialog, here the confirmation, whose title
        // must be the change-email question.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.ask_change_email), ((TextView) ask.findViewById(R.id.tvTitle)).getText().toString());
        // Only the positive button leads on; the next started intent is read from the activity's
        // shadow instead of being launched.
        ask.findViewById(R.id.btnPositive).performClick();
        Intent verify = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifyEmailMobileActivity.class.getName(), verify.getComponent().getClassName());
        // The boolean extra defaults to false, so a true result shows the flag was put on the
        // intent.
        assertTrue(verify.getBooleanExtra("reset_email_pwd", false));
    }
}
