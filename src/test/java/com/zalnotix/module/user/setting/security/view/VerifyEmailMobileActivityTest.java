package com.zalnotix.module.user.setting.security.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalnotix.module.user.databinding.ActivityForgetPwdBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.NetworkConfig;

/** Forgot password, code step: a code is asked for the address, the typed code is checked, and its ticket opens the new-password step. */
@RunWith(RobolectricTestRunner.class)
public class VerifyEmailMobileActivityTest {

    @Test
    public void checkedCodeLeadsToTheNewPassword() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyEmailMobileActivity.class)
                .putExtra("reset_email_pwd", true).putExtra("param_email", "jane.doe@mail.example").putExtra("param_forget_pwd", true);
        VerifyEmailMobileActivity activity = Robolectric.buildActivity(VerifyEmailMobileActivity.class, intent).setup().get();
        ActivityForgetPwdBinding binding = (ActivityForgetPwdBinding) activity.binding;

        binding.civSmsCode.getPhoneCodeView().performClick();
        assertFalse(binding.civSmsCode.getPhoneCodeView().isEnabled()); // the code request is under way
        activity.onSendCodeSuccess();
        assertEquals(View.VISIBLE, binding.tvNotReceive.getVisibility());

        assertFalse(binding.btnRegister.isEnabled());
        binding.civSmsCode.getCodeEditText().setText("123456");
        assertTrue(binding.btnRegister.isEnabled());
        binding.btnRegister.performClick();
        assertFalse(binding.btnRegister.isEnabled()); // the check is under way

        // the server took the code: its ticket goes to the new-password step
        activity.onCodeVerified("ticket-7");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetPwdWithTicketActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ticket-7", next.getStringExtra("param_ticket"));
        assertTrue(next.getBooleanExtra("param_forget_pwd", false));
    }
}
