/*
 * Runs the email-binding screen against stub server replies using two submit clicks. After the
 * first click, which sends the activation request, the test waits for the bound label. After the
 * second click, which runs the check, it waits for the screen to finish. A user with a token is
 * saved before the screen is built, and the after-hook clears it.
 */
package com.zalnotix.module.user.info.verify.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.util.AppUtils;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.ActivityEmailBindBinding;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Binding an email against the server's replies: the activation mail is sent, then the check reads the account (its
 * email now bound) and the verification statuses (a list) and goes on to the phone step.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailBindReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void signOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void theActivatedAddressLeadsToThePhoneStep() {
        UserInfo user = new UserInfo();
        user.setUserToken("1001");
        UserManager.getInstance().saveUserInfo(user);
        // Each path gets a canned reply. The details reply returns the same token together with
        // the address, and the status reply is a JSON array.
        server.answer("/api/v1/customers/email/activate", ServerReplies.ok("{}"))
                .answer("/api/v1/customers/details/more", ServerReplies.ok("{\"userToken\":\"1001\",\"email\":\"jane.doe@mail.example\"}"))
                .answer("/api/v1/customers/verification/status", ServerReplies.ok("[{\"type\":\"ID\",\"status\":\"UNVERIFIED\"}]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmailBindActivity.class)
                .putExtra("isBindNew", true).putExtra("nextStep", "bind_email_phone");
        EmailBindActivity activity = Robolectric.buildActivity(EmailBindActivity.class, intent).setup().get();
        ActivityEmailBindBinding binding = activity.binding;
        binding.eivEmailView.setEmail("jane.doe@mail.example");

        AppUtils.lastClickTime = 0; // the app-wide click guard
        binding.tvSubmit.performClick();
        // await polls until the label changes, because the reply is handled after performClick
        // returns.
        ServerReplies.await(() -> activity.getString(R.string.email_binded).equals(binding.tvSubmit.getText().toString()));
        // The body is form-encoded, so the at sign is sent as %40.
        assertEquals("email=jane.doe%40mail.example", server.request("/api/v1/customers/email/activate").getBody().readUtf8());

        AppUtils.lastClickTime = 0;
        binding.tvSubmit.performClick(); // the link is opened: the check
        ServerReplies.await(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneBindActivity.class.getName(), next.getComponent().getClassName());
        // The saved user is expected to be updated from the details reply, so the email now counts
        // as bound.
        assertTrue(UserManager.getInstance().isEmailBound());
    }
}
