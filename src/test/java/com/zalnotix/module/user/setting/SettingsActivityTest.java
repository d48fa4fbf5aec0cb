/*
 * Two tests of the settings screen's logout. One opens the confirmation and checks that both
 * buttons are visible, with the confirm_logout and all_cancel texts. The other saves a user with a
 * token and has the rule answer the signout path with a "null" body. It then confirms and waits
 * until the activity is finishing. Finally it checks that the server got the signout request and
 * that the user provider reports nobody logged in.
 */
package com.zalnotix.module.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zalnotix.mobile.R;

import app.util.AppUtils;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.model.UserInfo;

import locator.ServiceLocator2;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings: the logout confirmation (a two-button dialog) shows both of its buttons; confirming signs out with the server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * The rule hands out the reply set with answer() for a path, and received() later tells
     * whether that path was requested.
     */
    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void theLogoutConfirmationShowsBothButtons() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Zeroing lastClickTime lets this click through the app-wide click guard, which may
        // otherwise drop a click made too soon after another.
        AppUtils.lastClickTime = 0;
        settings.findViewById(R.id.tvLogout).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView confirm = dialog.findViewById(R.id.btnPositive);
        TextView cancel = dialog.findViewById(R.id.btnNegative);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertEquals(settings.getString(R.string.confirm_logout), confirm.getText().toString());
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals(settings.getString(R.string.all_cancel), cancel.getText().toString());
    }

    @Test
    public void confirmingTheLogoutSignsOutWithTheServer() {
        UserInfo user = new UserInfo();
        // Saving a user with a token makes the provider report a login before the logout, so the
        // final isLoggedIn false shows a real change.
        user.setUserToken("1001");
        UserManager.getInstance().saveUserInfo(user);
        server.answer("/api/v1/customers/signout", ServerReplies.ok("null"));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppUtils.lastClickTime = 0;
        settings.findViewById(R.id.tvLogout).performClick();

        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        // The assertions run only once the activity is finishing, which happens after the
        // confirmed logout is handled.
        ServerReplies.await(settings::isFinishing);

        assertTrue(server.received("/api/v1/customers/signout"));
        assertFalse(ServiceLocator2.getInstance().userProvider.isLoggedIn());
        assertTrue(settings.isFinishing());
    }
}
