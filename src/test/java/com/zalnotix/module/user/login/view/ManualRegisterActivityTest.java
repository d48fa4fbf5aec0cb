package com.zalnotix.module.user.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.ActivityCommonRegisterBinding;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.channel.CountryConfigManager;
import app.config.NetworkConfig;
import network.ServerReplies;

/** Email sign-up: a well-formed address asks for a code, the code page opens, a checked code leads to the password step. */
@RunWith(RobolectricTestRunner.class)
public class ManualRegisterActivityTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void forgetCodeSendTimes() {
        CountryConfigManager.getInstance().extras.clear();
    }

    @Test
    public void emailLeadsThroughTheCodePageToThePasswordStep() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        ManualRegisterActivity activity = Robolectric.buildActivity(ManualRegisterActivity.class).setup().get();
        ActivityCommonRegisterBinding binding = activity.binding;

        // without a country that takes phones, the form asks for an email
        activity.getEmailInput().setEmail("jane.doe@mail");
        assertTrue(binding.registerButton.isEnabled());
        binding.registerButton.performClick();
        assertTrue(binding.registerButton.isEnabled()); // refused: nothing sent
        activity.getEmailInput().setEmail("jane.doe@mail.example");
        binding.registerButton.performClick();
        assertFalse(binding.registerButton.isEnabled()); // the code request is under way

        // the server has sent the code: the code page opens; back closes it, not the screen
        activity.onCodeSent();
        assertEquals(View.VISIBLE, binding.verifyCodeBinding.getRoot().getVisibility());
        assertEquals(activity.getString(R.string.verify_email), binding.verifyCodeBinding.titleText.getText().toString());
        activity.onBackPressed();
        assertEquals(View.GONE, binding.verifyCodeBinding.getRoot().getVisibility());
        assertFalse(activity.isFinishing());

        // the code is accepted: the password step gets the address and the ticket
        activity.onTicketReceived("ticket-1");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("jane.doe@mail.example", next.getStringExtra("param_email"));
        assertEquals("ticket-1", next.getStringExtra("param_ticket"));
    }

    @Test
    public void emailSignUpRightAfterAPhoneCodeStillAsksForAnEmailCode() {
        server.answer("/api/v1/customers/sms-code", ServerReplies.ok("{}"));
        ManualRegisterActivity activity = Robolectric.buildActivity(ManualRegisterActivity.class).setup().get();
        ActivityCommonRegisterBinding binding = activity.binding;
        // a phone code went out a few seconds ago (its send time is kept per calling code and number)
        CountryConfigManager.getInstance().extras.put(activity.getCallingCode() + "_" + activity.getPhoneNumber(), System.currentTimeMillis() - 5_000L);

        activity.getEmailInput().setEmail("jane.doe@mail.example");
        binding.registerButton.performClick();
        assertEquals(View.GONE, binding.verifyCodeBinding.getRoot().getVisibility()); // waits for the email code

        String sent = server.request("/api/v1/customers/sms-code").getBody().readUtf8();
        assertTrue(sent, sent.contains("email=jane.doe%40mail.example") && sent.contains("method=EMAIL"));
        ServerReplies.await(() -> binding.verifyCodeBinding.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.verify_email), binding.verifyCodeBinding.titleText.getText().toString());
    }
}
