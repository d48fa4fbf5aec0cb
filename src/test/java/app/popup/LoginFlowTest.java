/*
 * Drives the user provider's openLoginPage on a bare Robolectric activity and reports which screen
 * it leads to, with a different stored last-login method in each test. The result is the class
 * name of the next started activity. It is null when the provider shows a fragment instead, as it
 * does for a Google login.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.config.NetworkConfig;
import app.util.KeyValueStore;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.app.splash.view.GuideActivity;
import com.zalnotix.module.core.constants.RegisterType;
import com.zalnotix.module.user.login.view.LoginActivity;

import locator.ServiceLocator2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The login entry the user provider opens (LoginFlow.navigateToLogin), chosen by the last login method. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * A fresh activity per test, since JUnit makes a new instance of the class for each test
     * method.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private String openLogin() {
        // Quick login preloads the country list: requests need the API host, as the start sets it
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        ServiceLocator2.getInstance().userProvider.openLoginPage(activity);
        // Idling runs work posted to the main thread, so a start made from a posted task is seen
        // below.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity takes the intent off Robolectric's queue; null means nothing was
        // started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void withoutAnEarlierLoginTheGuideOpens() {
        assertEquals(GuideActivity.class.getName(), openLogin());
    }

    @Test
    public void anEmailUserGetsTheLoginPage() {
        // The stored value is the ordinal of REGISTER_EMAIL under the key "login_type".
        KeyValueStore.putInt(RegisterType.REGISTER_EMAIL.ordinal(), "login_type", false);
        assertEquals(LoginActivity.class.getName(), openLogin());
    }

    @Test
    public void aGoogleUserGetsQuickLogin() {
        UserManager.saveThirdPartyLoginType("google");
        // No activity starts for quick login; it is shown as a fragment tagged "LoginQuickLogin"
        // in this activity.
        assertNull(openLogin());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("LoginQuickLogin"));
    }
}
