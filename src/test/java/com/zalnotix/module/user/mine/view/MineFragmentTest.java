/*
 * Covers the Mine page and two of its parts. updateAccountView is called directly for the
 * signed-out, demo and real states to check which name, switches and fund actions show, and the
 * settings row is tapped. The account management rows are read for a user with one live account.
 * The coupon tip flipper is filled twice to see that its tips are replaced, not appended. A
 * withdraw limit answer with an identity error code is fed in to check the verification prompt,
 * and the withdrawal page is then opened directly. The cached user is a singleton and is cleared
 * after each test.
 */
package com.zalnotix.module.user.mine.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.model.OperationEntryInfo;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.core.model.WithdrawLimitInfo;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.FrgMainMineBinding;
import com.zalnotix.module.user.mine.model.MineManagerInfo;
import com.zalnotix.module.user.setting.SettingsActivity;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.config.NetworkConfig;

/** The Mine page: signed out it offers sign-in; a demo account offers the switch to real, a real one deposit and withdrawal, after the limit check. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Tests set cachedUser directly, so it is nulled here to keep the next test from starting
     * signed in.
     */
    @After
    public void forgetUser() {
        UserManager.getInstance().cachedUser = null;
    }

    /**
     * Shared setup: configures the domain, hosts the fragment in a bare activity and drains the
     * main looper so its views and first updates are in place.
     */
    private static MineFragment open() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment fragment = new MineFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /**
     * Depth-first search for a TextView showing exactly this text; the first match ends the walk,
     * and a view that is neither a TextView nor a group returns false.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void accountModePicksTheOffers() {
        MineFragment fragment = open();
        FragmentActivity activity = fragment.requireActivity();
        FrgMainMineBinding binding = fragment.binding;
        fragment.updateAccountView(false);
        assertEquals(activity.getString(R.string.mine_sign_in_out), binding.tvAccountName.getText().toString());
        // isShown also requires every parent to be visible, so a hidden container is enough to
        // make these false.
        assertFalse(binding.ivNotify.isShown());
        assertFalse(binding.rlFundRoot.isShown());

        // a demo account with no name on file shows its email
        UserInfo user = new UserInfo();
        user.setEmail("jane.doe@mail.example");
        user.setCurrentAccountMode("DEMO");
        // The fragment reads this cached user when updateAccountView(true) runs.
        UserManager.getInstance().cachedUser = user;
        fragment.updateAccountView(true);
        assertEquals("jane.doe@mail.example", binding.tvAccountName.getText().toString());
        assertTrue(binding.tvSwitchReal.isShown());
        assertFalse(binding.tvDeposit.isShown());

        // The same user object is changed in place, so it does not need caching again before the
        // next update.
        user.setCurrentAccountMode("REAL_MONEY");
        fragment.updateAccountView(true);
        assertFalse(binding.tvSwitchReal.isShown());
        assertTrue(binding.tvSwitchDemo.isShown());
        assertTrue(binding.tvDeposit.isShown() && binding.tvWithdrawal.isShown());

        // The settings row starts the settings screen, which is read back from the shadow's queue.
        binding.mvSettings.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void liveAccountsCardRowOpensCardManagement() {
        UserInfo user = new UserInfo();
        // One live REAL_MONEY account is enough for the fourth row, card management, to appear.
        user.setAccountList(Collections.singletonList(new BalanceInfo("AVAILABLE", "REAL_MONEY", 1L)));
        UserManager.getInstance().cachedUser = user;
        List<MineManagerInfo> rows = AccountManageAdapter.Companion.getManageData();
        assertEquals(4, rows.size());
        assertTrue(rows.get(3).getUrl().endsWith("/h5/payment/manager/management"));
    }

    @Test
    public void couponTipsOfARefreshReplaceTheEarlierOnes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // MenuView is built directly with a host activity as its context and is not attached to
        // the fragment.
        MenuView menu = new MenuView(activity);
        OperationEntryInfo.RedInfo first = new OperationEntryInfo.RedInfo();
        first.text = "2 coupons";
        OperationEntryInfo.RedInfo second = new OperationEntryInfo.RedInfo();
        second.text = "Expires soon";
        menu.setCouponCenterTip(Arrays.asList(first, second));
        // Called twice with the same two tips: 2 children proves the second call replaced the
        // first call's tips, where appending would give 4.
        menu.setCouponCenterTip(Arrays.asList(first, second));
        assertEquals(2, ((ViewGroup) menu.findViewById(R.id.viewFlipper)).getChildCount());
    }

    @Test
    public void withdrawalWaitsForTheIdentityCheck() {
        MineFragment fragment = open();
        FragmentActivity activity = fragment.requireActivity();
        // the limit check's answer: withdrawals need the ID verified first (10042)
        fragment.showWithdrawLimit(new WithdrawLimitInfo(new BigDecimal("50"), 0, 0), 10042, "");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The prompt is identified by walking its window's view tree for the
        // unverified-description text.
        assertTrue(showsText(prompt.getWindow().getDecorView(), activity.getString(R.string.account_verify_unverified_desc2)));

        // the check passed: the withdrawal page opens
        fragment.openWithdraw();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("URL").endsWith("/h5/payment/withdraw/init"));
    }
}
