package com.zalnotix.module.user.setting.security.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.zalnotix.module.user.databinding.ActivityRegisterPwdBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.config.NetworkConfig;
import app.util.AppUtils;
import dialog.LoadingDialog;

/** Password reset: with the code's ticket a valid new password is sent; once reset, the page hands back to login. */
@RunWith(RobolectricTestRunner.class)
public class SetPwdWithTicketActivityTest {

    @Test
    public void newPasswordIsSentWithTheTicket() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        Context app = RuntimeEnvironment.getApplication();
        // the form is sent only with a network up
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);

        SetPwdWithTicketActivity activity = Robolectric.buildActivity(SetPwdWithTicketActivity.class,
                SetPwdWithTicketActivity.Companion.getIntent(app, "ticket-9", true, false, -1, false)).setup().get();
        ActivityRegisterPwdBinding binding = (ActivityRegisterPwdBinding) activity.binding;
        binding.pwdInputView.passwordEditText.setText("abc1234");
        assertFalse(binding.registerButton.isEnabled());
        binding.pwdInputView.passwordEditText.setText("abc12345");
        assertTrue(binding.registerButton.isEnabled());

        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        binding.registerButton.performClick();
        assertFalse(binding.registerButton.isEnabled());
        Dialog loading = ShadowDialog.getLatestDialog(); // the presenter's request is under way
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());

        // the server has reset it; no one is signed in, so the caller takes over
        activity.onPasswordChanged();
        assertEquals(9999, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
