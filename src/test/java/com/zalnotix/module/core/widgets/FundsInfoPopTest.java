/*
 * Opens FundsInfoPop on a set-up activity, taps its deposit button and checks three effects. An
 * OpenStreamDialog must show, AppState.pushMessageId must hold the pop's source tag, and the pop
 * must be dismissed once the main looper runs. The source field is static and is reset to an empty
 * string after the test.
 */
package com.zalnotix.module.core.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.module.core.R;
import com.zalnotix.module.core.constants.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.config.NetworkConfig;
import app.ui.callbacks.OpenStreamDialog;
import app.util.AppUtils;

/** The funds pop's deposit button starts the deposit flow, tagged as coming from the pop, and closes the pop. */
@RunWith(RobolectricTestRunner.class)
public class FundsInfoPopTest {

    @After
    public void forgetSource() {
        AppState.pushMessageId = "";
    }

    @Test
    public void depositStartsTheDepositFlow() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FundsInfoPop pop = new FundsInfoPop(activity);
        pop.showPopupWindow();
        // Idling lets any pending work from showing the popup finish before isShowing is read.
        ShadowLooper.idleMainLooper();
        assertTrue(pop.isShowing());

        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        pop.getContentView().findViewById(R.id.tvDeposit).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenStreamDialog);
        // The tag is kept in a shared static field, which is why the @After method empties it
        // again.
        assertEquals("deposit_assets_pop", AppState.pushMessageId);
        // Dismissal is checked only after the looper runs, so a dismiss queued on the main thread
        // still counts.
        ShadowLooper.idleMainLooper();
        assertFalse(pop.isShowing());
    }
}
