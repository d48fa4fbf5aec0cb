/*
 * Checks AccountInfoPop's two account rows. The pop helper builds a UserInfo in the given account
 * mode, optionally with one available real-money balance, stores it as UserManager's cached user
 * and opens the pop on a fresh activity. Each test then clicks a row. Tapping the mode not in use
 * must open an OpenStreamDialog and move the marked background level to that row. Tapping the mode
 * in use must show no dialog, and asking for real with no live account must show some other
 * dialog.
 */
package com.zalnotix.module.core.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.model.UserInfo;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.NetworkConfig;
import app.ui.callbacks.OpenStreamDialog;

/** The account pop's real/demo rows: each switches to the account not in use; real without a live account offers to open one. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoPopTest {

    @After
    public void forgetUser() {
        UserManager.getInstance().cachedUser = null;
    }

    /**
     * The mode string becomes the user's current account mode; the tests pass DEMO and REAL_MONEY.
     */
    private static AccountInfoPop pop(String mode, boolean liveAccount) {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        UserInfo user = new UserInfo();
        user.setCurrentAccountMode(mode);
        // One AVAILABLE REAL_MONEY balance is what counts as a live account here; without it the
        // account list is left as UserInfo sets it.
        if (liveAccount) user.setAccountList(Collections.singletonList(new BalanceInfo("AVAILABLE", "REAL_MONEY", 1L)));
        UserManager.getInstance().cachedUser = user;
        // Each call builds a new, set-up activity to host the pop, after the cached user is
        // stored.
        return new AccountInfoPop(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void demoSwitchesToItsLiveAccount() {
        AccountInfoPop pop = pop("DEMO", true);
        pop.getBinding().rlReal.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenStreamDialog);
        // the real row is now the marked one
        assertEquals(1, pop.getBinding().rlReal.getBackground().getLevel());
        // Level 0 is the unmarked state, so the demo row must lose its mark as soon as real is
        // tapped.
        assertEquals(0, pop.getBinding().rlDemo.getBackground().getLevel());
    }

    @Test
    public void demoWithoutALiveAccountIsOfferedOne() {
        pop("DEMO", false).getBinding().rlReal.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        // Any dialog other than OpenStreamDialog passes, so this checks only that an offer
        // appeared instead of a switch.
        assertTrue(offer != null && !(offer instanceof OpenStreamDialog));
    }

    @Test
    public void realSwitchesOnlyToDemo() {
        AccountInfoPop pop = pop("REAL_MONEY", true);
        pop.getBinding().rlReal.performClick(); // already in use
        // Null means no dialog has been shown in this test, so tapping the row already in use must
        // open nothing.
        assertNull(ShadowDialog.getLatestDialog());
        pop.getBinding().rlDemo.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenStreamDialog);
        // After switching to demo the marks swap: real drops to level 0 and demo rises to 1.
        assertEquals(0, pop.getBinding().rlReal.getBackground().getLevel());
        assertEquals(1, pop.getBinding().rlDemo.getBackground().getLevel());
    }
}
