/*
 * Confirms a web sign-in QR code. The activity opens with the scanned code and its time as extras,
 * the confirm tap posts both, and the content text shows once the reply is handled.
 */
package com.zalnotix.module.user.login.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.zalnotix.module.user.databinding.ActivityQrConfirmBinding;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** QR sign-in of the web page: the scanned code is confirmed, and the screen shows the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class QrSignInReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void theScannedCodeIsConfirmed() {
        // The confirm reply's value is JSON null, and the content text still appears.
        server.answer("/api/v1/customers/signin/qrcode/confirm", ServerReplies.ok("null"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmQrLoginActivity.class).putExtra("qrCode", "web-3").putExtra("time", 1700000000000L);
        ConfirmQrLoginActivity activity = Robolectric.buildActivity(ConfirmQrLoginActivity.class, intent).setup().get();
        ActivityQrConfirmBinding binding = activity.binding;

        AppUtils.lastClickTime = 0; // the app-wide click guard
        binding.confirmText.performClick();
        // The content text's visibility is the sign that the reply was handled, so the test waits
        // on it before reading the request.
        ServerReplies.await(() -> binding.contentText.getVisibility() == View.VISIBLE);

        // The whole body is compared, so the field order (qrCode, then time) matters, and so does
        // the absence of any other field. The time extra goes through as the same long.
        assertEquals("qrCode=web-3&time=1700000000000", server.request("/api/v1/customers/signin/qrcode/confirm").getBody().readUtf8());
        assertEquals(View.VISIBLE, binding.contentText.getVisibility());
    }
}
