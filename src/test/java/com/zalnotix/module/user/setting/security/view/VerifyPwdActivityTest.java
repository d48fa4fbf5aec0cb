/*
 * Opens the password check with bind_type 1 and isBindNew set, types into the field to drive the
 * button's enabled state, then calls the callbacks the presenter makes on the server's answers.
 * The wrong-password callback writes its message into the input view's hint. The success callback
 * starts the email binding screen with the verify-later option hidden.
 */
package com.zalnotix.module.user.setting.security.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.ActivityRegisterPwdBinding;
import com.zalnotix.module.user.info.verify.view.EmailBindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.NetworkConfig;

/** Password check before a new email is bound: a wrong password is told, a right one opens the bind step; no reset link there. */
@RunWith(RobolectricTestRunner.class)
public class VerifyPwdActivityTest {

    @Test
    public void rightPasswordOpensTheEmailBinding() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyPwdActivity.class)
                .putExtra("bind_type", 1).putExtra("isBindNew", true);
        VerifyPwdActivity activity = Robolectric.buildActivity(VerifyPwdActivity.class, intent).setup().get();
        ActivityRegisterPwdBinding binding = (ActivityRegisterPwdBinding) activity.binding;
        // Checked straight after setup, before anything is typed.
        assertEquals(View.GONE, binding.forgetPwdText.getVisibility());

        // Typing a character and then clearing it makes the field report a change to empty, so the
        // disabled state is tested after an edit and not only at start.
        binding.pwdInputView.passwordEditText.setText("a");
        binding.pwdInputView.passwordEditText.setText(""); // nothing typed: nothing to check
        assertFalse(binding.registerButton.isEnabled());
        binding.pwdInputView.passwordEditText.setText("abc12345");
        assertTrue(binding.registerButton.isEnabled());

        // the server's answers: wrong password (10002), then right
        activity.onOldPwdWrong();
        // The error is shown in the input view's hint line.
        assertEquals(activity.getString(R.string.input_pwd_error), binding.pwdInputView.getHintView().getText().toString());
        activity.onPwdVerified();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmailBindActivity.class.getName(), next.getComponent().getClassName());
        // The default of false makes a missing extra fail this check.
        assertTrue(next.getBooleanExtra("isHideVerifyLater", false));
    }
}
