/*
 * Signs a user in, builds a screen that the activity stack tracks, and calls the app provider with
 * code 14. It then checks that the user is logged out, that the screen is finishing and that
 * exactly one EventBus message of type 0 went out. The test instance subscribes itself to count
 * those messages.
 */
package app.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.util.ActivityStackManager;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.core.model.UserInfo;

import event.EventMessage;
import locator.ServiceLocator2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The logout a web page asks for (mtLogout: the app provider's requestWithCallback with code 14). */
@RunWith(RobolectricTestRunner.class)
public class AppProviderTest {

    /**
     * Count of type 0 messages seen while registered; messages of any other type are ignored.
     */
    private int homeEvents;

    @Subscribe
    public void onMessage(EventMessage message) {
        if (message.type == 0) {
            homeEvents++;
        }
    }

    @After
    public void unregister() {
        // Unregistering and clearing the user keep later tests in this process from seeing this
        // test's subscriber or session.
        EventBus.getDefault().unregister(this);
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void aWebLogoutSignsOutLocallyAndReturnsToMain() {
        UserInfo user = new UserInfo();
        user.setUserToken("tok-2");
        UserManager.getInstance().saveUserInfo(user);
        // The stack singleton follows this test's application, which tracks each created activity
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        // Registered just before the call, so only messages posted from here on are counted.
        EventBus.getDefault().register(this);

        ServiceLocator2.getInstance().appProvider.requestWithCallback(web, 14, null);

        assertFalse(ServiceLocator2.getInstance().userProvider.isLoggedIn());
        assertTrue(web.isFinishing());
        assertEquals(1, homeEvents);
    }
}
