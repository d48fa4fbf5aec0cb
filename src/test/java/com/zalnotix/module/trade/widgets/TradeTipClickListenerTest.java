/*
 * Signs a user in through the shared user manager, calls the kind-0 tip listener directly with a
 * plain view, and checks that the latest dialog is an OpenStreamDialog; the after-method clears
 * the saved user so later tests start signed out.
 */
package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.model.UserInfo;

import app.ui.callbacks.OpenStreamDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: the trade tip's kind 0 switches a signed-in user's app mode (the switch dialog), as kind 1 opens the strategy report. */
@RunWith(RobolectricTestRunner.class)
public class TradeTipClickListenerTest {

    @After
    public void logout() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void kindZeroOpensTheAppModeSwitch() {
        UserInfo user = new UserInfo();
        user.setUserToken("tok-7");
        UserManager.getInstance().saveUserInfo(user);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View tip = new View(activity);

        // onClick is invoked directly with a fresh view, so no click dispatch is involved.
        new TradeTipClickListener(activity, 0).onClick(tip);

        // The dialog's string form is the failure message, so a wrong dialog or a null shows up in
        // the report.
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof OpenStreamDialog);
    }
}
