package com.zalnotix.module.user.setting.security.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.Activity2faBinding;
import com.zalnotix.module.user.setting.security.model.Security2FAStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.config.NetworkConfig;

import java.util.ArrayList;
import java.util.List;

/** Two-factor settings: the server's status sets the switches; turning email 2FA asks for the password first, SMS 2FA goes straight out. */
@RunWith(RobolectricTestRunner.class)
public class Security2FAActivityTest {

    @Test
    public void switchesFollowTheStatusAndEmailAsksForThePassword() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        Security2FAActivity activity = Robolectric.buildActivity(Security2FAActivity.class).setup().get();
        Activity2faBinding binding = (Activity2faBinding) activity.binding;

        // the status the presenter fetches: SMS on, email off
        activity.showStatus(new Security2FAStatus(false, true));
        assertTrue(binding.smsSwitch.isChecked());
        assertFalse(binding.emailSwitch.isChecked());
        assertEquals(activity.getString(R.string.security_2fa_enable), binding.statusText.getText().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity()); // setting the status starts nothing

        binding.emailSwitch.setChecked(true);
        Intent verify = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VerifyPwdActivity.class.getName(), verify.getComponent().getClassName());

        // SMS turned off on the server: the switch and the status follow, the toast says so
        BaseApplication.instance.isForeground = true; // toasts show only in front
        activity.showSetStatusSuccess(1, new Security2FAStatus(false, false));
        ShadowLooper.idleMainLooper();
        assertFalse(binding.smsSwitch.isChecked());
        assertEquals(activity.getString(R.string.security_2fa_disable), binding.statusText.getText().toString());
        // the status fetch may fail first off the network, so its toast can come last: look among all shown
        List<String> shown = new ArrayList<>();
        for (Toast toast : shadowOf(activity.getApplication()).getShownToasts()) shown.add(((TextView) toast.getView()).getText().toString());
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.turn_off_sms_success)));
    }
}
