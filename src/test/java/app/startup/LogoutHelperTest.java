/*
 * Saves a signed-in user and two favourite symbols, then runs LogoutHelper.logout. Checks that the
 * user is logged out, that the favourites are gone from memory and from the key-value store, and
 * that one LogoutEvent was posted.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.camera.upload.FavouriteWatchlist;
import app.util.KeyValueStore;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.model.UserInfo;

import event.LogoutEvent;
import locator.ServiceLocator2;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The logout the splash runs when the server ends the session (errCode 10002): LogoutHelper.logout. */
@RunWith(RobolectricTestRunner.class)
public class LogoutHelperTest {

    /**
     * LogoutEvents received while this test is registered.
     */
    private int logouts;

    @Subscribe
    public void onLogout(LogoutEvent event) {
        logouts++;
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
        // Clears the user even when an assertion fails, so the next test starts signed out.
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void anEndedSessionForgetsTheUserAndTheLocalFavourites() {
        UserInfo user = new UserInfo();
        user.setUserToken("tok-1");
        UserManager.getInstance().saveUserInfo(user);
        FavouriteWatchlist.getInstance().setFavourites(new ArrayList<>(Arrays.asList("EURUSD", "XAUUSD")));
        EventBus.getDefault().register(this);

        LogoutHelper.logout();

        assertFalse(ServiceLocator2.getInstance().userProvider.isLoggedIn());
        assertTrue(FavouriteWatchlist.getInstance().loadFavourites().isEmpty());
        // The store key must be gone entirely, not just read back as an empty list.
        assertFalse(KeyValueStore.containsKey("WATCHLIST_FAVOURITES"));
        assertEquals(1, logouts);
    }
}
