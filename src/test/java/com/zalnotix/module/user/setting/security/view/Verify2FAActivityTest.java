/*
 * Starts the 2FA check with type 2 and an email account and checks which form is attached to the
 * shared container. The code form and the reset form are swapped in and out of viewContainer, so
 * the parent of each binding's root shows which step is on screen. The host is set first because
 * the screen requests the first code as soon as it starts.
 */
package com.zalnotix.module.user.setting.security.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.config.NetworkConfig;

import com.zalnotix.module.base.R;
import com.zalnotix.module.user.databinding.ActivityVerify2FaBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 2FA check: "no way to verify" swaps the code form for the reset form under the reset title. */
@RunWith(RobolectricTestRunner.class)
public class Verify2FAActivityTest {

    @Test
    public void noWayToVerifyOpensTheResetForm() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the first code is requested at start
        // Type 2 with an email-address account.
        Intent start = new Intent().putExtra("type", 2).putExtra("verifyAccount", "jane.doe@mail.example");
        Verify2FAActivity activity = Robolectric.buildActivity(Verify2FAActivity.class, start).setup().get();
        ActivityVerify2FaBinding binding = (ActivityVerify2FaBinding) activity.binding;
        // Checked by parentage, not visibility, because the forms are added to and removed from
        // the container.
        assertSame(binding.viewContainer, activity.getCodeBinding().getRoot().getParent());

        // The no-way-to-verify link belongs to the code form, so the click comes through the code
        // binding.
        activity.getCodeBinding().tvNowayVerify.performClick();
        assertSame(binding.viewContainer, activity.getResetBinding().getRoot().getParent());
        // This R is the base module's, where title_reset_2fa is defined.
        assertEquals(activity.getString(R.string.title_reset_2fa), binding.titleView.getTitle().getText().toString());
    }

    @Test
    public void emailAccountWithPlusOpensTheCodeStep() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the first code is requested at start
        // A plus sign in the local part must reach the send description unchanged.
        Intent start = new Intent().putExtra("type", 2).putExtra("verifyAccount", "jane+1@mail.example");
        Verify2FAActivity activity = Robolectric.buildActivity(Verify2FAActivity.class, start).setup().get();
        ActivityVerify2FaBinding binding = (ActivityVerify2FaBinding) activity.binding;
        assertSame(binding.viewContainer, activity.getCodeBinding().getRoot().getParent());
        // contains rather than equals, since the description wraps the address in other text.
        assertTrue(activity.getCodeBinding().tvSendDesc.getText().toString().contains("jane+1@mail.example"));
    }
}
