package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.appinfo.RequestHeaders;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.model.UserInfo;

import locator.ServiceLocator2;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An ended session (10010): the app signs in again with its Remember-Me-Token; the server's refusal of that (10009)
 * signs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionEndReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void signOut() {
        UserManager.getInstance().clearUserInfo();
        RequestHeaders.headerCache.remove("Remember-Me-Token");
        app.util.KeyValueStore.removeKey("Remember-Me-Token");
    }

    @Test
    public void aRefusedRenewalSignsTheUserOut() {
        UserInfo user = new UserInfo();
        user.setUserToken("1001");
        UserManager.getInstance().saveUserInfo(user);
        RequestHeaders.putHeader("Remember-Me-Token", "remember-1");
        server.answer("/api/v1/customers/details/more", "{\"errCode\":10010,\"success\":false,\"message\":\"Please sign in again\"}")
                .answer("/api/v1/customers/signin", "{\"errCode\":10009,\"success\":false,\"message\":\"Your session has ended\"}");

        AccountRepository.updateAccountInfo();
        // Replies arrive on OkHttp's threads, so await keeps the main looper running until the
        // sign-out shows, for at most 10 s.
        ServerReplies.await(() -> !ServiceLocator2.getInstance().userProvider.isLoggedIn());

        assertEquals("remember-1", server.request("/api/v1/customers/signin").getHeader("Remember-Me-Token"));
        assertFalse(ServiceLocator2.getInstance().userProvider.isLoggedIn());
        assertTrue(server.request("/api/v1/customers/details/more") != null);
        ServerReplies.await(() -> false, 1_000); // the sign-out's own follow-ups land in this test, not a later one
    }
}
