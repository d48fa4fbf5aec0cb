package com.zalnotix.app.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.KeyValueStore;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.model.UserInfo;

import network.ServerReplies;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's account checks against the server's replies: a normal account status goes on to the agreement check; an auto-close agreement with nothing left to sign is remembered. */
@RunWith(RobolectricTestRunner.class)
public class AccountChecksReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    private MainActivity main;

    @Before
    public void signIn() {
        UserInfo user = new UserInfo();
        user.setUserToken("tok-5");
        UserManager.getInstance().saveUserInfo(user);
        // the main screen asks at its start: an auto-close agreement is still to be signed
        server.answer("/api/v2/customers/get-auto-close-agreement", ServerReplies.ok("[{\"id\":\"auto-close\",\"type\":\"AUTO_CLOSE_AGREEMENT\",\"version\":\"1\"}]"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void signOut() {
        KeyValueStore.putBoolean("auto_close_agree", false, true);
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void aNormalAccountGoesOnToTheAgreementCheck() {
        server.answer("/api/v1/customers/status", ServerReplies.ok("{\"statusCode\":\"Normal\"}"))
                .answer("/api/v2/customers/agreement", ServerReplies.ok("{\"license\":\"L1\",\"action\":\"NONE\",\"agreement\":[]}"));

        main.presenterHelper.getPresenter().checkAccountExceptionInfo();

        assertEquals("GET", server.request("/api/v2/customers/agreement").getMethod());
        assertEquals(null, main.getAgreementDialog());
    }

    @Test
    public void anAutoCloseAgreementWithNothingToSignIsRemembered() {
        server.request("/api/v2/customers/get-auto-close-agreement");
        assertFalse(KeyValueStore.getBooleanOr("auto_close_agree", false, true));
        // from here it is signed: nothing left to sign
        server.answer("/api/v2/customers/get-auto-close-agreement", ServerReplies.ok("[]"));
        assertFalse(KeyValueStore.getBooleanOr("auto_close_agree", false, true));

        main.presenterHelper.getPresenter().checkAutoCloseAgreement();

        ServerReplies.await(() -> KeyValueStore.getBooleanOr("auto_close_agree", false, true));
        assertTrue(KeyValueStore.getBooleanOr("auto_close_agree", false, true));
    }
}
