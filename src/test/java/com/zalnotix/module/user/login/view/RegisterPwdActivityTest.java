/*
 * Runs the phone flow's password step with a reported internet connection. Typing passwords
 * toggles the create button, and a tap on an enabled button disables it while the form is sent. No
 * server replies are set up, so only the button state right after the tap is checked.
 */
package com.zalnotix.module.user.login.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.zalnotix.module.user.databinding.ActivityRegisterPwdBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.config.NetworkConfig;
import app.util.AppUtils;

/** Sign-up's password step (phone flow): create is offered for a valid password only, and a sent form is locked. */
@RunWith(RobolectricTestRunner.class)
public class RegisterPwdActivityTest {

    @Test
    public void createFollowsThePasswordRuleAndLocksWhileSent() {
        String host = NetworkConfig.defaultDomain();
        // Points the app at the default host, as the app's start would, before the activity builds
        // its requests.
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        Context app = RuntimeEnvironment.getApplication();
        // the form is sent only with a network up
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A capability object with INTERNET, set for the active network, makes the connectivity
        // manager report a working connection.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);

        // Phone-flow extras: the calling code, country code, number and the ticket from the
        // checked code. No email is given.
        Intent intent = new Intent(app, RegisterPwdActivity.class).putExtra("param_callingCode", "61")
                .putExtra("param_countryCode", "AU").putExtra("param_phone", "412345678").putExtra("param_ticket", "t-1");
        RegisterPwdActivity activity = Robolectric.buildActivity(RegisterPwdActivity.class, intent).setup().get();
        ActivityRegisterPwdBinding binding = (ActivityRegisterPwdBinding) activity.binding;

        binding.pwdInputView.passwordEditText.setText("abcdefgh");
        // Eight letters without a digit are refused.
        assertFalse(binding.registerButton.isEnabled());
        binding.pwdInputView.passwordEditText.setText("abc12345");
        // Three letters and five digits, the same length, are accepted.
        assertTrue(binding.registerButton.isEnabled());

        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        binding.registerButton.performClick();
        // The tap disables the button at once, before any reply arrives, which locks the form
        // while it is sent.
        assertFalse(binding.registerButton.isEnabled());
    }
}
