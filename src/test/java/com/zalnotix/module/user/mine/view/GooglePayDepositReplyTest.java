/*
 * Drives a checkout activity through a wallet deposit. The add-price control sets the amount, and
 * the wallet's result is delivered by calling onActivityResult with payment data JSON. The test
 * parses the deposit request's form body to check the amount, the channel and that the payment id
 * carries the wallet token. The server's reply message must then appear as a toast, which only
 * happens while the app counts as in the foreground, so the after-hook resets that flag.
 */
package com.zalnotix.module.user.mine.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.user.R;

import network.ServerReplies;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Google Pay deposit against the server's replies: the wallet's payment goes out with the chosen amount, and the server's message is told. */
@RunWith(RobolectricTestRunner.class)
public class GooglePayDepositReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void background() {
        BaseApplication.instance.isForeground = false;
    }

    /**
     * Scans every toast shown so far for one whose view is a TextView with exactly this text;
     * toasts without such a view are skipped.
     */
    private static boolean shown(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() instanceof TextView && text.contentEquals(((TextView) toast.getView()).getText())) return true;
        }
        return false;
    }

    @Test
    public void theWalletsPaymentIsSentAndItsAnswerTold() {
        server.answer("/api/v1/funds/deposits/googlepay", ServerReplies.ok("\"Your deposit of 111 USD has been received\""));
        TestActivity checkout = Robolectric.buildActivity(TestActivity.class).setup().get();
        checkout.findViewById(R.id.tvAddPrice).performClick(); // 12 + 99
        BaseApplication.instance.isForeground = true; // toasts show only in front

        // the wallet's answer (its stand-in is never ready, so the test hands the result over as the wallet would)
        Intent paid = new Intent().putExtra("com.google.android.gms.wallet.PaymentData", "{\"paymentMethodData\":{\"tokenizationData\":{\"token\":\"tok-1\"}}}");
        // The result goes straight into onActivityResult with the request code the activity checks
        // and RESULT_OK, in the shape the wallet returns it.
        checkout.onActivityResult(991, Activity.RESULT_OK, paid);

        // The body is form-encoded, so it is placed after a placeholder URL's question mark and
        // read with HttpUrl's query parser.
        HttpUrl form = HttpUrl.parse("http://form/?" + server.request("/api/v1/funds/deposits/googlepay").getBody().readUtf8());
        // The amount is sent as the whole number 111, without decimals.
        assertEquals("111", form.queryParameter("amount"));
        assertEquals("WorldpayWPGGooglepayAUS", form.queryParameter("channel"));
        // contains allows the token to sit inside a larger payment id.
        assertTrue(form.queryParameter("paymentId").contains("tok-1"));
        // The toast is posted only after the reply arrives, so it is awaited before the final
        // check.
        ServerReplies.await(() -> shown("Your deposit of 111 USD has been received"));
        assertTrue(shown("Your deposit of 111 USD has been received"));
    }
}
