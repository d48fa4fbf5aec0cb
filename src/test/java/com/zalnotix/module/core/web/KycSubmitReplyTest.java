/*
 * Checks that WebActivity, opened on an account verification page, submits a KYC scan held in
 * AppState and then clears it. The ServerReplies rule answers the KYC endpoint and records the
 * request. AppState.tradingPairInfo carries the applicant and account ids, and isAgreed the
 * address flag. After the retry delay, the form body is compared field by field, the pair must be
 * reset to null, and the page must finish.
 */
package com.zalnotix.module.core.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.zalnotix.module.core.constants.AppState;

import kotlin.Pair;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;

/** The KYC submission against the server's replies: a scan left from an earlier try is submitted when an account page opens, then forgotten and the page closed. */
@RunWith(RobolectricTestRunner.class)
public class KycSubmitReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    /**
     * Both AppState fields are static, so they are reset after each test even when an assertion
     * stops it before the code under test clears them.
     */
    @After
    public void forgetTheScan() {
        AppState.tradingPairInfo = null;
        AppState.isAgreed = null;
    }

    @Test
    public void aLeftScanIsSubmittedOnTheAccountPage() {
        server.answer("/api/v2/customers/verification/kyc", ServerReplies.ok("\"PENDING\""));
        // First is the applicant id and second the account id, as the expected body shows with
        // applicantId=scan-7 and accountId=acc-7.
        AppState.tradingPairInfo = new Pair<>("scan-7", "acc-7");
        // This true comes back in the form as useIdAddress=true.
        AppState.isAgreed = true;
        Application app = RuntimeEnvironment.getApplication();
        WebActivity page = Robolectric.buildActivity(WebActivity.class,
                WebActivity.Companion.getIntent(app, "https://broker.example/h5/account/verify")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // the retry's delay

        String[] fields = server.request("/api/v2/customers/verification/kyc").getBody().readUtf8().split("&");
        Arrays.sort(fields); // the form's fields come from a map
        // The sorted fields must be exactly these four; an extra or missing field changes the
        // array text.
        assertEquals("[accountId=acc-7, applicantId=scan-7, channel=ixrerex, useIdAddress=true]", Arrays.toString(fields));
        // Waits until the pair has been cleared after the reply is handled, and only then asserts
        // on it.
        ServerReplies.await(() -> AppState.tradingPairInfo == null);
        assertNull(AppState.tradingPairInfo);
        // A further 800 ms of main looper time lets the delayed close run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(page.isFinishing());
    }
}
