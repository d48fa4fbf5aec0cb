/*
 * Runs the 2FA screen against canned server replies rather than calling its view methods directly.
 * A status with both flags off is answered first and awaited, so the screen starts with SMS off.
 * The same path is then re-answered with SMS on before the switch is flipped, so the change
 * request gets that status back. The test checks both the body the switch sent and the switch and
 * text the reply sets.
 */
package com.zalnotix.module.user.setting.security.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.Activity2faBinding;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SMS 2FA turned on against the server's replies: the switch sends the flag and the answered status shows. */
@RunWith(RobolectricTestRunner.class)
public class Security2FAReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void theAnsweredStatusTurnsSmsOn() {
        // Registered before the activity is built, because setup starts the status fetch.
        server.answer("/api/v1/customers/2fa-status", ServerReplies.ok("{\"enableEmail2Fa\":false,\"enableMobile2Fa\":false}"));
        Security2FAActivity activity = Robolectric.buildActivity(Security2FAActivity.class).setup().get();
        Activity2faBinding binding = (Activity2faBinding) activity.binding;
        // Without this wait the first assertion could pass before the loaded status had been
        // applied.
        ServerReplies.await(() -> server.request("/api/v1/customers/2fa-status") != null);
        assertFalse(binding.smsSwitch.isChecked());

        server.answer("/api/v1/customers/2fa-status", ServerReplies.ok("{\"enableEmail2Fa\":false,\"enableMobile2Fa\":true}"));
        binding.smsSwitch.setChecked(true);
        // The reply arrives off the main thread, so the test polls until the status text shows the
        // enabled wording.
        ServerReplies.await(() -> activity.getString(R.string.security_2fa_enable).equals(binding.statusText.getText().toString()));

        // The request is found by its path and a body fragment; the form body holds only the flag.
        assertEquals("enableMobile2Fa=true", server.request("/api/v1/customers/2fa-status", "enableMobile2Fa").getBody().readUtf8());
        assertTrue(binding.smsSwitch.isChecked());
        assertEquals(activity.getString(R.string.security_2fa_enable), binding.statusText.getText().toString());
    }
}
