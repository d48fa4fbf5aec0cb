package com.zalnotix.module.user.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.FacebookActivity;

import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.FrgLoginBinding;

import app.config.NetworkConfig;
import app.util.AppUtils;
import app.util.KeyValueStore;
import com.zalnotix.module.core.constants.RegisterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Email + password login: submit is enabled only with an address and a password; a failed login re-arms it; a one-time code can replace the password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void facebookOpensItsSignIn() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        Bundle args = new Bundle();
        args.putString("email", "jane.doe@mail.example");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("bundle", args);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        // the SDK, started by its init provider from the manifest's app id, opens its sign-in screen
        activity.loginFragment.binding.ivLoginFb.performClick();
        assertEquals(FacebookActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void submitFollowsTheInputs() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        Bundle args = new Bundle();
        args.putString("email", "jane.doe@mail.example");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("bundle", args);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        LoginFragment fragment = activity.loginFragment;
        FrgLoginBinding binding = fragment.binding;

        assertTrue(binding.eivEmailView.getVisibility() == View.VISIBLE && binding.pivPwdView.getVisibility() == View.VISIBLE);
        binding.pivPwdView.passwordEditText.setText("");
        assertFalse(binding.btnLogin.isEnabled());
        binding.pivPwdView.passwordEditText.setText("secret12");
        assertTrue(binding.btnLogin.isEnabled());
        binding.eivEmailView.setEmail("");
        assertFalse(binding.btnLogin.isEnabled());

        // a login under way, then the server refuses it: the form may be sent again
        fragment.setHasPendingResult(true);
        binding.btnLogin.setEnabled(false);
        activity.onLoginFailed();
        assertFalse(fragment.getHasPendingResult());
        assertTrue(binding.btnLogin.isEnabled());

        // a one-time code instead of the password, and back
        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        binding.tvSwitchLoginMethod.performClick();
        assertTrue(binding.emailLLRoot.rootInputView.getVisibility() == View.VISIBLE && binding.pivPwdView.getVisibility() == View.GONE);
        assertEquals(activity.getString(R.string.pwd_login), binding.tvSwitchLoginMethod.getText().toString());
        AppUtils.lastClickTime = 0;
        binding.tvSwitchLoginMethod.performClick();
        assertTrue(binding.emailLLRoot.rootInputView.getVisibility() == View.GONE && binding.pivPwdView.getVisibility() == View.VISIBLE);

        // a password sign-in is no third-party one, whatever an earlier Google or Facebook try left
        activity.pendingLogin = true;
        binding.eivEmailView.setEmail("jane.doe@mail.example");
        binding.pivPwdView.passwordEditText.setText("secret12");
        AppUtils.lastClickTime = 0;
        binding.btnLogin.performClick();
        assertTrue(fragment.getHasPendingResult());
        assertFalse(activity.pendingLogin);
    }

    @Test
    public void aNewUserGetsTheLoginPage() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        // no login stored yet: the page opens on its default (email) form
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.loginFragment.binding.eivEmailView.getVisibility() == View.VISIBLE);
        // the type tabs keep their words once the page has named them for analytics
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        android.widget.TextView phoneTab = activity.loginFragment.binding.dtlRegisterType.findViewById(R.id.tvSelected);
        assertEquals(activity.getString(R.string.tab_phone), phoneTab.getText().toString());
    }

    @Test
    public void theLastSocialLoginIsMarked() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        // a Google sign-in was the last: the page opens with the mark over the Google icon
        KeyValueStore.putInt(RegisterType.REGISTER_GOOGLE.ordinal(), "login_type", false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FrgLoginBinding binding = activity.loginFragment.binding;
        assertEquals(View.VISIBLE, binding.llLoginBubble.getVisibility());
        assertEquals(R.id.ivLoginGoogle, ((ConstraintLayout.LayoutParams) binding.llLoginBubble.getLayoutParams()).bottomToTop);
        assertTrue(binding.llLoginBubble.getBottom() <= binding.ivLoginGoogle.getTop());
    }
}
