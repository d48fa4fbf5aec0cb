/*
 * Drives the login screen under Robolectric against canned server replies. The screen opens with
 * an email argument, and the switch link moves it to code sign-in. Tapping get-code posts the
 * sign-in code request. The test waits until the button is disabled, then checks the posted form
 * fields and the countdown's first label. The click guard's time is reset before each tap, because
 * one guard serves the whole app.
 */
package com.zalnotix.module.user.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.util.AppUtils;

import com.zalnotix.module.user.databinding.FrgLoginBinding;
import com.zalnotix.module.user.widgets.VerifyCodeInputView;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** One-time-code login by email: the get-code button asks the server for a sign-in code and its answer starts the resend countdown. */
@RunWith(RobolectricTestRunner.class)
public class LoginCodeReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void anAnsweredCodeRequestStartsTheCountdown() {
        server.answer("/api/v1/customers/sms-code", ServerReplies.ok("{}"));
        Bundle args = new Bundle();
        args.putString("email", "jane.doe@mail.example");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("bundle", args);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Runs the main looper's pending tasks so the login fragment and its binding are in place
        // before they are read.
        ShadowLooper.idleMainLooper();
        FrgLoginBinding binding = activity.loginFragment.binding;
        AppUtils.lastClickTime = 0; // the app-wide click guard
        binding.tvSwitchLoginMethod.performClick(); // a code instead of the password
        VerifyCodeInputView codeInput = binding.emailLLRoot.rootInputView;
        TextView getCode = codeInput.getPhoneCodeView();

        // Reset again after the switch tap, so the get-code tap is not taken as a repeat and
        // dropped.
        AppUtils.lastClickTime = 0;
        getCode.performClick();
        // The button turns disabled only when the countdown starts, which here follows the
        // server's answer.
        ServerReplies.await(() -> !getCode.isEnabled());

        String sent = server.request("/api/v1/customers/sms-code").getBody().readUtf8();
        // The body is form-encoded, so the address's '@' arrives as %40. The body is also the
        // failure message, so a mismatch shows what was actually sent.
        assertTrue(sent, sent.contains("email=jane.doe%40mail.example") && sent.contains("purpose=SIGNIN") && sent.contains("method=EMAIL"));
        // the countdown's first second (the main looper's clock stands still)
        assertFalse(getCode.isEnabled());
        // Sixty seconds remain because no time has passed on the looper's clock.
        assertEquals("60s", getCode.getText().toString());
    }
}
