/*
 * Signs in with a password where the server answers that a second factor is needed. The reply is a
 * failure body carrying the 2FA token, and the login screen answers it by starting the verify
 * activity for a result. The test waits for that start, then checks the opened activity and the
 * token it was given.
 */
package com.zalnotix.module.user.login.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import app.util.AppUtils;

import com.zalnotix.module.user.databinding.FrgLoginBinding;
import com.zalnotix.module.user.setting.security.view.Verify2FAActivity;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A password sign-in of an account with 2FA on: the server asks for the second factor (10046) and its code screen opens with the server's token. */
@RunWith(RobolectricTestRunner.class)
public class TwoFactorSignInReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void theSecondFactorsScreenOpensWithTheServersToken() {
        // The reply is written out in full rather than through ok, because it is a failure with an
        // error code and a value, not a plain success.
        server.answer("/api/v1/customers/signin", "{\"errCode\":10046,\"success\":false,\"message\":\"Verify the sign-in with a code\","
                + "\"value\":{\"enableMobile2Fa\":false,\"enableEmail2Fa\":true,\"verAccount\":\"jane.doe@mail.example\",\"token\":\"2fa-5\"}}");
        Bundle args = new Bundle();
        args.putString("email", "jane.doe@mail.example");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("bundle", args);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        FrgLoginBinding binding = activity.loginFragment.binding;
        binding.pivPwdView.passwordEditText.setText("secret12");

        AppUtils.lastClickTime = 0; // the app-wide click guard
        binding.btnLogin.performClick();
        // Peek leaves the started intent in place so it can be taken just below.
        ServerReplies.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Verify2FAActivity.class.getName(), opened.getComponent().getClassName());
        // The token extra is the reply value's token field, unchanged.
        assertEquals("2fa-5", opened.getStringExtra("token2Fa"));
    }
}
