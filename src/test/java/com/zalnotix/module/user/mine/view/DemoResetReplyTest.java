/*
 * Restores a demo account's funds against scripted replies. A signed-in user holds a demo and a
 * live account, and the shared demo balance is set to 30,000 before the demo funds screen opens.
 * After its button is tapped, the test checks that the reset request went out and that the screen
 * shows the balance from the follow-up balances reply. It also checks that the shared trade data
 * now holds 50,000. The user and the shared balance are singletons, so the after-hook clears both
 * for later tests.
 */
package com.zalnotix.module.user.mine.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.util.AppUtils;

import com.google.android.gms.internal.fido.UserManager;
import com.google.gson.Gson;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.user.R;

import java.math.BigDecimal;
import java.util.Arrays;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Restoring the demo funds against the server's replies: the reset is sent, and the balance the account then loads is shown. */
@RunWith(RobolectricTestRunner.class)
public class DemoResetReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    /**
     * Without this, the signed-in user and the 50,000 balance would carry into later tests in the
     * same process.
     */
    @After
    public void clearShared() {
        TradeDataManager.Companion.shareManager().setBalanceInfo(null);
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void theResetBalanceIsShown() {
        // a signed-in user with a live account besides the demo one, whose demo balance fell to 30,000
        UserInfo user = new UserInfo();
        user.setUserToken("tok-6");
        user.setAccountList(Arrays.asList(new BalanceInfo("AVAILABLE", "DEMO", 1L), new BalanceInfo("AVAILABLE", "REAL_MONEY", 2L)));
        UserManager.getInstance().saveUserInfo(user);
        // The shared balance starts at 30,000, so a later 50,000 can only have come from the
        // balances reply.
        TradeDataManager.Companion.shareManager().setBalanceInfo(new Gson().fromJson(
                "{\"status\":\"AVAILABLE\",\"name\":\"DEMO\",\"balance\":30000,\"overnightFunding\":0,\"credit\":0}", BalanceInfo.class));
        // The reset reply is a bare JSON string, and the balances reply carries the balance the
        // screen is expected to show.
        server.answer("/api/v1/customers/demo/reset", ServerReplies.ok("\"50000\""))
                .answer("/api/v1/funds/balances", ServerReplies.ok("{\"status\":\"AVAILABLE\",\"name\":\"DEMO\",\"currencyCode\":\"USD\",\"balance\":50000,"
                        + "\"equity\":50000,\"availableBalance\":50000,\"profitOrLoss\":0,\"margin\":0,\"overnightFunding\":0,\"credit\":0}"));
        // The balance extra is required; without it the screen finishes as soon as it starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemoFundsActivity.class).putExtra("arg_balance", new BigDecimal("30000"));
        DemoFundsActivity activity = Robolectric.buildActivity(DemoFundsActivity.class, intent).setup().get();

        // Zeroed so the button click is not dropped by the click guard.
        AppUtils.lastClickTime = 0; // the app-wide click guard
        activity.findViewById(R.id.btnPositive).performClick();

        assertNotNull(server.request("/api/v1/customers/demo/reset"));
        TextView shown = activity.findViewById(R.id.tvExpand);
        // The wait only looks for a leading 50; the stricter check then strips grouping commas, so
        // 50,000.00 becomes 50000.00.
        ServerReplies.await(() -> shown.getText().toString().startsWith("50"));
        assertTrue(shown.getText().toString(), shown.getText().toString().replace(",", "").startsWith("50000.00"));
        // compareTo is used instead of equals because BigDecimal equals also compares scale, and
        // 50000 would not equal 50000.00.
        assertEquals(0, new BigDecimal("50000").compareTo(TradeDataManager.Companion.shareManager().getBalanceInfo().getBalance()));
    }
}
