/*
 * Signs a user in, answers the agreement-check and agreement-content endpoints, and starts
 * MainActivity. It then asks the presenter for the agreement check and taps Agree in the dialog
 * that appears. The dialog is kept in a field so the @After step can still dismiss it, and sign
 * the user out, when an assertion fails midway.
 */
package com.zalnotix.app.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;


import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.mobile.R;
import com.zalnotix.module.core.model.UserInfo;

import network.ServerReplies;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The updated-agreement check of the main screen: an UPDATE answer shows the agreement dialog, and agreeing sends the acceptance and closes it. */
@RunWith(RobolectricTestRunner.class)
public class AgreementReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    private Dialog dialog;

    @After
    public void closeAndSignOut() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss(); // its dismissal clears the shared dialog flag
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void agreeingSendsTheAcceptance() {
        UserInfo user = new UserInfo();
        user.setUserToken("tok-9");
        UserManager.getInstance().saveUserInfo(user);
        // The UPDATE action leads to the dialog. The license L1 reappears URL-encoded at the start
        // of the acceptance body.
        String agreement = "{\"license\":\"L1\",\"action\":\"UPDATE\",\"agreement\":[{\"id\":\"7\",\"type\":\"TERMS\",\"version\":\"2\"}]}";
        // the same path serves the check (GET) and the acceptance (POST)
        server.answer("/api/v2/customers/agreement", ServerReplies.ok(agreement))
                .answer("/api/v3/cms/agreement", ServerReplies.ok("{\"title\":\"Terms updated\",\"description\":\"<p>New terms</p>\","
                        + "\"button_left\":\"Decline\",\"button_right\":\"Agree\",\"agreement\":[{\"name\":\"Terms\",\"url\":\"https://docs.example/t\"}]}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.presenterHelper.getPresenter().checkAndGetAgreementInfo();
        // The dialog appears only after the replies come back, so the test waits for it instead of
        // asserting at once.
        ServerReplies.await(() -> main.getAgreementDialog() != null);
        dialog = main.getAgreementDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Terms updated", ((TextView) dialog.findViewById(R.id.btvTitle)).getText().toString());
        // The content request carries the check's answer in its data query parameter, so the
        // UPDATE action travels on to it.
        assertTrue(server.request("/api/v3/cms/agreement").getRequestUrl().queryParameter("data").contains("\"UPDATE\""));

        TextView agree = dialog.findViewById(R.id.tvAgree);
        agree.performClick();
        // Sending the acceptance and closing the dialog happen asynchronously; waiting for the
        // dismissal puts the lookup below after the POST.
        ServerReplies.await(() -> !dialog.isShowing());

        // This lookup on the shared path is expected to yield the acceptance, sent as a POST.
        RecordedRequest accepted = server.request("/api/v2/customers/agreement");
        assertEquals("POST", accepted.getMethod());
        // The body is form-encoded: data= followed by the URL-encoded JSON, whose first field is
        // the license from the check.
        assertTrue(accepted.getBody().readUtf8().startsWith("data=%7B%22license%22%3A%22L1%22"));
        assertFalse(dialog.isShowing());
    }
}
