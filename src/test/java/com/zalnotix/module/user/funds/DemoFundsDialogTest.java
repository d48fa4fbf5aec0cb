/*
 * Opens the demo top-up dialog with a current balance of 20000, taps the quick-amount buttons and
 * then commit. It then reads back the form body that commit sent to the stub server rule.
 */
package com.zalnotix.module.user.funds;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.module.user.databinding.DialogDemoFundsBinding;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;

import app.util.AppUtils;

/** Demo funds top-up: the quick-amount buttons put 50,000, 10,000 and 1,000 into the amount field; commit asks the server for the balance plus the amount. */
@RunWith(RobolectricTestRunner.class)
public class DemoFundsDialogTest {

    /**
     * The rule answers the dialog's network calls and keeps each request, which request(path)
     * returns so its body can be checked.
     */
    @Rule
    public final ServerReplies server = new ServerReplies();

    /**
     * Each tap resets the guard first, because back-to-back clicks in one test would otherwise
     * fall inside the guard window and be dropped. It returns the field text after the click.
     */
    private static String tap(DialogDemoFundsBinding binding, TextView button) {
        AppUtils.lastClickTime = 0; // the app-wide click guard drops taps within 300 ms
        button.performClick();
        return binding.inputEditText.getText().toString();
    }

    @Test
    public void quickAmountsFillTheField() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DemoFundsDialog dialog = DemoFundsDialog.Companion.getInstance(0, new BigDecimal("20000"), "mine");
        dialog.show(activity.getSupportFragmentManager(), "DemoFundsDialog");
        ShadowLooper.idleMainLooper();
        DialogDemoFundsBinding binding = dialog.getViewBinding();

        assertEquals("50000.00", tap(binding, binding.funds3Text));
        assertEquals("10000.00", tap(binding, binding.funds2Text));
        assertEquals("1000.00", tap(binding, binding.funds0Text));

        tap(binding, binding.commitText);
        // Each quick amount replaces the field rather than adding to it, so commit sends 20000
        // plus the last amount of 1000, which gives balance=21000.00.
        assertEquals("balance=21000.00", server.request("/api/v1/customers/demo/balance").getBody().readUtf8());
    }
}
