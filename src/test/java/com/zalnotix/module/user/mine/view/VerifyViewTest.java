/*
 * Checks the two modes of the profile verification card on a bare activity, with a signed-in user
 * who has no live account. With an account exception event set, the card shows that event's title
 * and a start button that opens the event's link in the web screen. Once the event is cleared, the
 * card shows the identity verification title and a verify button that opens an OpenStreamDialog.
 * The activity stack manager is set up again and the quiz status cleared first. The saved user is
 * cleared in a finally block, so a failing assertion still leaves no user behind.
 */
package com.zalnotix.module.user.mine.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.config.NetworkConfig;
import app.ui.callbacks.OpenStreamDialog;
import app.util.ActivityStackManager;
import event.AccountExceptionEvent;

/** Profile verification card: an account notice outranks the plain verify step and opens its link; without it the card offers ID verification. */
@RunWith(RobolectricTestRunner.class)
public class VerifyViewTest {

    @Test
    public void accountNoticeThenVerifyStep() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        // The static instance is nulled first, so init does not start from an earlier test's
        // manager.
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        AppState.quizStatus = null; // no failed quiz
        UserInfo user = new UserInfo();
        user.setUserToken("tok-verify");
        UserManager.getInstance().saveUserInfo(user); // signed in, no live account yet
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // The card is created in code, with the activity as its context.
            VerifyView card = new VerifyView(activity);
            TextView title = card.findViewById(R.id.tvTitle);
            TextView action = card.findViewById(R.id.tvAction);

            // The title, message and link of the notice; the link uses the same host as the
            // configured domain.
            card.setExceptionInfo(new AccountExceptionEvent("Account notice", "Please read", "https://app." + host + "/h5/notice"));
            assertEquals(View.VISIBLE, card.getVisibility());
            assertEquals("Account notice", title.getText().toString());
            assertEquals(activity.getString(R.string.btn_start_now), action.getText().toString());
            // The started web screen is read from the host activity's shadow queue.
            action.performClick();
            assertEquals(WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            // null clears the notice, and the same card instance must switch back to the verify
            // step.
            card.setExceptionInfo(null);
            assertEquals(activity.getString(R.string.verify_id_identity_title), title.getText().toString());
            assertEquals(activity.getString(R.string.funds_verify_now), action.getText().toString());
            action.performClick();
            // The verify action shows a dialog rather than starting an activity.
            assertTrue(ShadowDialog.getLatestDialog() instanceof OpenStreamDialog);
        } finally {
            UserManager.getInstance().clearUserInfo();
        }
    }
}
