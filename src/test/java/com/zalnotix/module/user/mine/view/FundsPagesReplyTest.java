/*
 * Adds the Mine fragment to a bare host activity, scripts the toggle and the deposit and withdraw
 * check replies, and taps deposit, then withdrawal. After each tap the test waits for a started
 * activity. That activity must be the web screen, with a URL built from the network config's
 * channel plus a fixed path.
 */
package com.zalnotix.module.user.mine.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.config.NetworkConfig;
import app.util.AppUtils;

import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.user.R;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The funds pages against the server's replies: once the deposit or withdraw check passes, its web page opens at the URL the app builds. */
@RunWith(RobolectricTestRunner.class)
public class FundsPagesReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void passedChecksOpenTheDepositAndWithdrawPages() {
        // The deposit check allows deposits without identity checks and reports both statuses as
        // 0, and the withdraw check reports both as 1; with these replies each flow goes through
        // to its page.
        server.answer("/api/v3/operation/toggle", ServerReplies.ok("{\"hasInit\":true}"))
                .answer("/api/v2/funds/deposits/check", ServerReplies.ok("{\"depositLimit\":2000,\"depositMaxiMum\":50000,\"depositMinimum\":50,"
                        + "\"allowDepositNoKyc\":true,\"idNumberVerifyStatus\":0,\"addressVerifyStatus\":0}"))
                .answer("/api/v2/funds/withdraw/check", ServerReplies.ok("{\"withdrawMinimum\":20,\"idNumberVerifyStatus\":1,\"addressVerifyStatus\":1}"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // lines.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        // Zeroed so the tap is not swallowed as a repeat click.
        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        mine.onClick(activity.findViewById(R.id.tvDeposit));
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        ServerReplies.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent deposit = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), deposit.getComponent().getClassName());
        assertEquals(NetworkConfig.getInstance().channel + "/h5/payment/deposit/channel", deposit.getStringExtra("URL"));

        // Reset again before the second tap, for the same click guard.
        AppUtils.lastClickTime = 0;
        mine.onClick(activity.findViewById(R.id.tvWithdrawal));
        ServerReplies.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The deposit intent was already taken off the queue above, so the one taken here is the
        // withdrawal's.
        assertEquals(NetworkConfig.getInstance().channel + "/h5/payment/withdraw/init", shadowOf(activity).getNextStartedActivity().getStringExtra("URL"));
    }
}
