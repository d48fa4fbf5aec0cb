/*
 * Completes email sign-up. The password step opens with the email and the ticket from the checked
 * code. A reported internet connection lets the create tap post to signin/code, and the login load
 * that follows stores the new user. The test waits until the UserManager singleton holds the
 * address, then checks the posted form. signOut clears that singleton after each run so the user
 * does not leak into other tests.
 */
package com.zalnotix.module.user.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.util.AppUtils;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.user.databinding.ActivityRegisterPwdBinding;


import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Sign-up by email: the checked code's ticket and the chosen password create the account, which is then signed in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void signOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void theTicketAndPasswordCreateASignedInAccount() {
        Context app = RuntimeEnvironment.getApplication();
        // Marks the active network as having INTERNET, since the form is sent only with a network
        // up.
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        // The create reply is an empty object. The stored email and token come from the login load
        // answer.
        server.answer("/api/v1/customers/signin/code", ServerReplies.ok("{}"))
                .answerLoginLoad("{\"userToken\":\"1001\",\"email\":\"jane.doe@mail.example\",\"currentAccountMode\":\"DEMO\","
                        + "\"accountList\":[{\"name\":\"DEMO\",\"status\":\"AVAILABLE\",\"accountId\":7001001}]}");
        // Only email and ticket are given, so the step runs the email flow and not the phone one.
        Intent intent = new Intent(app, RegisterPwdActivity.class).putExtra("param_email", "jane.doe@mail.example").putExtra("param_ticket", "t-9");
        RegisterPwdActivity activity = Robolectric.buildActivity(RegisterPwdActivity.class, intent).setup().get();
        ActivityRegisterPwdBinding binding = (ActivityRegisterPwdBinding) activity.binding;
        binding.pwdInputView.passwordEditText.setText("secret123");

        AppUtils.lastClickTime = 0; // the app-wide click guard
        binding.registerButton.performClick();
        // The email appears in the stored user only after the login load, so this wait covers both
        // calls.
        ServerReplies.await(() -> "jane.doe@mail.example".equals(UserManager.getInstance().getUserInfo().getEmail()));

        String sent = server.request("/api/v1/customers/signin/code").getBody().readUtf8();
        // Each form field is checked on its own. The '@' is percent-encoded, while the password
        // and the intent's ticket go as given.
        assertTrue(sent, sent.contains("email=jane.doe%40mail.example") && sent.contains("password=secret123") && sent.contains("ticket=t-9"));
        assertEquals("jane.doe@mail.example", UserManager.getInstance().getUserInfo().getEmail());
    }
}
