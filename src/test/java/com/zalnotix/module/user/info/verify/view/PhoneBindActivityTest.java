/*
 * Covers two paths of the phone-binding screen. In the first, a verified number marks the saved
 * user's phone status valid, stores the number under a logout key, and opens the bound screen. In
 * the second, under the open-live flow, the positive button of the no-SMS help sheet switches to
 * email binding.
 */
package com.zalnotix.module.user.info.verify.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.constants.VerificationValidity;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.core.model.VerificationStatus;
import com.zalnotix.module.user.dialog.SwitchVerifyDialog;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.config.NetworkConfig;
import app.util.AppUtils;
import app.util.KeyValueStore;

/** Bind phone: a verified number is saved to the account as valid and remembered, then the success screen shows it.; no SMS in the open-live flow offers the email instead. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBindActivityTest {

    @Test
    public void verifiedPhoneIsSavedAndShown() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        // The saved user has a token, a stored calling code, and a single MOBILE_PHONE status with
        // no state set, so the test can see that state change to VALID.
        UserInfo user = new UserInfo();
        user.setUserToken("tok-phone");
        user.setCountryCallingCode("61");
        user.setMobileNumber("412345678");
        ArrayList<VerificationStatus> statuses = new ArrayList<>();
        VerificationStatus phone = new VerificationStatus();
        phone.setType("MOBILE_PHONE");
        statuses.add(phone);
        user.setVerificationStatus(statuses);
        UserManager.getInstance().saveUserInfo(user);
        // The try-finally keeps the saved user from reaching other tests even when an assertion
        // fails.
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneBindActivity.class).putExtra("nextStep", "");
            PhoneBindActivity activity = Robolectric.buildActivity(PhoneBindActivity.class, intent).setup().get();
            // An empty next step is expected to hide the top description.
            assertEquals(View.GONE, activity.binding.tvPhoneTopDesc.getVisibility());

            // a signed-in user's calling code comes from the country config, not the stored one
            String code = activity.binding.pivGetPhone.getInputPhone().getFirst();
            activity.onPhoneVerified(); // the presenter's answer to the submitted code
            assertEquals(VerificationValidity.VALID, UserManager.getInstance().getUserInfo().getVerificationStatus().get(0).getStatus());
            // The stored value joins the screen's calling code and the number with a dash, as
            // code-412345678. The bound screen instead gets a plus, the code, a space and the
            // number.
            assertEquals(code + "-412345678", KeyValueStore.getString("LOGOUT_PHONE"));
            Intent bound = shadowOf(activity).getNextStartedActivity();
            assertEquals(EmailPhoneBoundActivity.class.getName(), bound.getComponent().getClassName());
            assertEquals("phone", bound.getStringExtra("mBindKind"));
            assertEquals("+" + code + " 412345678", bound.getStringExtra("bindContent"));
            assertTrue(activity.isFinishing());
        } finally {
            UserManager.getInstance().clearUserInfo();
        }
    }

    @Test
    public void noSmsOffersTheEmailInstead() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        // With the open-live extra set, the help sheet's positive button switches to email, and
        // the flag is expected to be passed on to that screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneBindActivity.class).putExtra("is2OpenLive", true);
        PhoneBindActivity activity = Robolectric.buildActivity(PhoneBindActivity.class, intent).setup().get();

        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        activity.binding.tvNotReceive.performClick();
        ShadowLooper.idleMainLooper();
        // The sheet is looked up only after idling, because showing a DialogFragment commits its
        // transaction asynchronously.
        SwitchVerifyDialog help = (SwitchVerifyDialog) activity.getSupportFragmentManager().findFragmentByTag("SwitchVerifyDialog");
        help.getViewBinding().btnPositive.performClick();
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmailBindActivity.class.getName(), email.getComponent().getClassName());
        assertTrue(email.getBooleanExtra("is2OpenLive", false));
    }
}
