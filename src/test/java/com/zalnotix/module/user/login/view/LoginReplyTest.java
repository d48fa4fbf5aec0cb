/*
 * Signs in with email and password against canned replies. The sign-in call answers an empty
 * object, and the account load that follows supplies the token and a demo account. The test types
 * the password, taps login and waits for the live-account offer dialog. It then checks the posted
 * form and the user kept by the UserManager singleton. Because that singleton outlives a test,
 * signOut clears it after each run.
 */
package com.zalnotix.module.user.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import app.ui.callbacks.OpenStreamDialog;
import app.util.AppUtils;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.constants.AccountType;
import com.zalnotix.module.user.databinding.FrgLoginBinding;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Email + password login against the server's replies: the signed-in user is kept and the app goes on. */
@RunWith(RobolectricTestRunner.class)
public class LoginReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    /**
     * Runs after each test so the kept user does not carry into the next test.
     */
    @After
    public void signOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void theSignedInUserIsKeptAndANewDemoUserIsOfferedALiveAccount() {
        // The sign-in reply itself carries nothing. The token "tok-7" and the DEMO mode come only
        // from the login load answer.
        server.answer("/api/v1/customers/signin", ServerReplies.ok("{}"))
                .answerLoginLoad("{\"userToken\":\"tok-7\","
                        + "\"currentAccountMode\":\"DEMO\",\"accountList\":[{\"name\":\"DEMO\",\"status\":\"AVAILABLE\",\"accountId\":7}]}");
        Bundle args = new Bundle();
        args.putString("email", "jane.doe@mail.example");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("bundle", args);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        FrgLoginBinding binding = activity.loginFragment.binding;
        // The email comes from the bundle's "email" argument, so only the password is typed.
        binding.pivPwdView.passwordEditText.setText("secret12");

        AppUtils.lastClickTime = 0; // the app-wide click guard
        binding.btnLogin.performClick();
        // The offer dialog ends the login, so once it shows, the token and login type asserted
        // below are already stored.
        ServerReplies.await(() -> ShadowDialog.getLatestDialog() instanceof OpenStreamDialog);

        String sent = server.request("/api/v1/customers/signin").getBody().readUtf8();
        assertTrue(sent.contains("email=jane.doe%40mail.example") && sent.contains("password=secret12"));
        assertEquals("tok-7", UserManager.getInstance().getUserInfo().getUserToken());
        // DEMO as currentAccountMode is kept as AccountType.demo.
        assertEquals(AccountType.demo, UserManager.getInstance().getUserInfo().getLoginType());
        // not yet verified: the login ends on the offer to open a live account
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenStreamDialog);
    }
}
