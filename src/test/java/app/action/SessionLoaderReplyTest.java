package app.action;

import static org.junit.Assert.assertFalse;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new session's loads clear what the app kept of the last user, and leave the server's session open. */
@RunWith(RobolectricTestRunner.class)
public class SessionLoaderReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void refreshingTheProvidersSignsNobodyOut() {
        SessionLoader.refreshProviders();
        server.request("/api/v1/customers/pro/status"); // refreshUser's, after the clear
        assertFalse(server.received("/api/v1/customers/signout"));
    }
}
