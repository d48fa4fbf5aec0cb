/*
 * Exercises the email-binding screen by calling its callbacks directly instead of going through
 * the network. The tests cover submit validation, the sent-link state, a bind check that needs the
 * cached user to carry the address, the hand-off to the phone step, and the no-mail help sheet.
 * Each test first points the network config at the default domain. The after-hook clears the
 * cached user that one test sets, so later tests start with no user.
 */
package com.zalnotix.module.user.info.verify.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.ActivityEmailBindBinding;
import com.zalnotix.module.user.dialog.SwitchVerifyDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.config.NetworkConfig;
import app.util.AppUtils;

/** Bind email: a bad address is refused, a sent link waits for the account to show the address, then the phone step follows; the mailbox and "no mail" help are offered. */
@RunWith(RobolectricTestRunner.class)
public class EmailBindActivityTest {

    @After
    public void forgetUser() {
        UserManager.getInstance().cachedUser = null;
    }

    @Test
    public void boundAddressLeadsToThePhoneStep() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        // The two extras mark a new binding that has a following step; the next-step value is
        // expected to be forwarded to the phone screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmailBindActivity.class)
                .putExtra("isBindNew", true).putExtra("nextStep", "bind_email_phone");
        EmailBindActivity activity = Robolectric.buildActivity(EmailBindActivity.class, intent).setup().get();
        ActivityEmailBindBinding binding = activity.binding;
        // a next step puts the deposit notice first
        assertTrue(binding.tvEmailTopDesc.getText().toString().startsWith(activity.getString(R.string.email_verify_before_deposit)));

        // An address with nothing after the at sign is invalid, so submit is expected to show the
        // bottom error text instead of sending.
        binding.eivEmailView.setEmail("jane.doe@");
        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        binding.tvSubmit.performClick();
        assertEquals(View.VISIBLE, binding.tvEmailBottomDesc.getVisibility());

        binding.eivEmailView.setEmail("jane.doe@mail.example");
        // The success callback is called directly, so no request is made. Afterwards the submit
        // button carries the bound label and the resend link becomes visible.
        activity.onSendEmailSuccess();
        assertEquals(activity.getString(R.string.email_binded), binding.tvSubmit.getText().toString());
        assertEquals(View.VISIBLE, binding.tvResentEmail.getVisibility());

        // the account does not show the address yet
        activity.onEmailBindResult(true);
        // With no cached user the check cannot match the address, so the not-bound text shows and
        // no activity is started.
        assertEquals(activity.getString(R.string.email_not_bind), binding.tvEmailBottomDesc.getText().toString());
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);

        UserInfo user = new UserInfo();
        user.setEmail("jane.doe@mail.example");
        // Once the cached user holds the same address, the same result moves on to the phone
        // screen and finishes this one.
        UserManager.getInstance().cachedUser = user;
        activity.onEmailBindResult(true);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneBindActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("bind_email_phone", next.getStringExtra("nextStep"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sentLinkOffersTheMailboxAndHelp() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        // Built without extras, so the screen is outside any next-step or open-live flow.
        EmailBindActivity activity = Robolectric.buildActivity(EmailBindActivity.class).setup().get();
        activity.binding.eivEmailView.setEmail("jane.doe@mail.example");
        activity.onSendEmailSuccess();

        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        activity.binding.tvVerifyLater.performClick(); // "open mailbox"
        // The mailbox link is expected to start an intent in the email-app category rather than
        // naming a specific app.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_APP_EMAIL));

        AppUtils.lastClickTime = 0;
        activity.binding.tvNotReceive.performClick();
        ShadowLooper.idleMainLooper();
        SwitchVerifyDialog help = (SwitchVerifyDialog) activity.getSupportFragmentManager().findFragmentByTag("SwitchVerifyDialog");
        // outside the open-live flow the sheet offers no switch to the phone, only closing
        assertEquals(View.GONE, help.getViewBinding().btnPositive.getVisibility());
        // The negative button is the only exit here; after the looper runs, the sheet's tag is
        // gone from the fragment manager.
        help.getViewBinding().btnNegative.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SwitchVerifyDialog"));
    }

    @Test
    public void helpSheetOutlivesARotation() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        ActivityController<EmailBindActivity> screen = Robolectric.buildActivity(EmailBindActivity.class).setup();
        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        screen.get().binding.tvNotReceive.performClick();
        ShadowLooper.idleMainLooper();
        // The title is captured before re-creation and compared afterwards, which shows the
        // restored sheet is rebuilt with the same content and not an empty one.
        String title = ((SwitchVerifyDialog) screen.get().getSupportFragmentManager().findFragmentByTag("SwitchVerifyDialog"))
                .getViewBinding().tvTitle.getText().toString();
        screen.recreate();
        ShadowLooper.idleMainLooper();
        SwitchVerifyDialog help = (SwitchVerifyDialog) screen.get().getSupportFragmentManager().findFragmentByTag("SwitchVerifyDialog");
        assertEquals(title, help.getViewBinding().tvTitle.getText().toString());
    }
}
