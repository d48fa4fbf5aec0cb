package com.zalnotix.module.user.setting.security.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.Activity2faBinding;
import com.zalnotix.module.user.setting.security.model.Security2FAStatus;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import java.util.ArrayList;
import java.util.List;

/** Two-factor settings: the server's status sets the switches; email 2FA is turned on by confirming; SMS 2FA goes off once the code sent to the phone is verified, with its ticket. */
@RunWith(RobolectricTestRunner.class)
public class Security2FAActivityTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void switchesFollowTheStatusAndChangesAreConfirmedOrVerified() {
        Security2FAActivity activity = Robolectric.buildActivity(Security2FAActivity.class).setup().get();
        Activity2faBinding binding = (Activity2faBinding) activity.binding;

        // the status the presenter fetches: SMS on, email off
        activity.showStatus(new Security2FAStatus(false, true));
        assertTrue(binding.smsSwitch.isChecked());
        assertFalse(binding.emailSwitch.isChecked());
        assertEquals(activity.getString(R.string.security_2fa_enable), binding.statusText.getText().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity()); // setting the status starts nothing

        // email on while SMS is on: the screen says only one may be on, and the switch stays off
        binding.emailSwitch.setChecked(true);
        assertFalse(binding.emailSwitch.isChecked());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // SMS off: the switch stays on until the code sent to the phone is verified; then the change goes out with the ticket
        binding.smsSwitch.setChecked(false);
        assertTrue(binding.smsSwitch.isChecked());
        ShadowActivity.IntentForResult verify = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Verify2FAActivity.class.getName(), verify.intent.getComponent().getClassName());
        assertEquals(1, verify.intent.getIntExtra("type", -1));
        activity.getActivityResultRegistry().dispatchResult(verify.requestCode, Activity.RESULT_OK, new Intent().putExtra("modifyType", 1).putExtra("ticket", "tk-2fa"));
        assertTrue(server.request("/api/v1/customers/2fa-status", "tk-2fa") != null);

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
