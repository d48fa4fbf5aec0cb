/*
 * Sets up funds headers inside a FragmentActivity and checks their figure picker and their deposit
 * button. Balance data comes from the shared trade data manager and is set before the header is
 * built. A kept pick carries over to headers made afterwards. The after-method clears that balance
 * and destroys the activity so neither carries into the next test, and the deposit test restores
 * the global push message id it changes.
 */
package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import app.config.NetworkConfig;
import app.ui.callbacks.OpenStreamDialog;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The funds header: it shows the available balance until another figure is picked in its funds list, and keeps that pick; its deposit button starts the deposit flow. */
@RunWith(RobolectricTestRunner.class)
public class PositionsTitleTest {

    /**
     * The controller is built once per test instance and set up inside each test, after the shared
     * state the header reads is in place.
     */
    private final ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class);

    @After
    public void close() {
        TradeDataManager.Companion.shareManager().setBalanceInfo(null);
        screen.destroy(); // the headers leave the event bus
    }

    @Test
    public void aPickedFigureIsShownAndKept() {
        // The account's balance as the server reports it.
        TradeDataManager.Companion.shareManager().setBalanceInfo(new Gson().fromJson("{\"status\":\"\",\"name\":\"\","
                + "\"currencyCode\":\"USD\",\"balance\":1000.5,\"equity\":1200,\"availableBalance\":800,\"profitOrLoss\":0,"
                + "\"margin\":0,\"bonus\":0,\"credit\":0,\"rebate\":0,\"overnightFunding\":0}", BalanceInfo.class));
        FragmentActivity activity = screen.setup().get();
        PositionsTitle title = new PositionsTitle(activity);
        activity.setContentView(title);
        // Before any pick, the title shows the available-balance heading.
        assertEquals(activity.getString(R.string.hint_available_head), title.getBinding().tvTitle.getText().toString());

        title.getBinding().cslExpand.performClick();
        // Idling the main looper runs any work the click posted before the pop-up is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(title.getFundsInfoPop().isShowing());
        AppUtils.lastClickTime = 0; // the app-wide click guard
        title.getFundsInfoPop().getContentView().findViewById(R.id.fslBalance).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(title.getFundsInfoPop().isShowing());
        assertEquals(activity.getString(R.string.fund_balance), title.getBinding().tvTitle.getText().toString());
        // The balance of 1000.5 is shown grouped and at two decimals, as 1,000.50.
        assertTrue(title.getBinding().tvExpand.getText().toString().contains("1,000.50"));

        // A header made later starts on the kept pick.
        PositionsTitle next = new PositionsTitle(activity);
        assertEquals(activity.getString(R.string.fund_balance), next.getBinding().tvTitle.getText().toString());
    }

    @Test
    public void depositStartsTheDepositFlow() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        FragmentActivity activity = screen.setup().get();
        PositionsTitle title = new PositionsTitle(activity);
        activity.setContentView(title);
        // The finally block restores pushMessageId even when an assertion fails, because that
        // static is shared by every test.
        try {
            title.getBinding().tvDeposit.performClick();
            // Here the deposit flow's first visible step is a dialog of the OpenStreamDialog type.
            assertTrue(ShadowDialog.getLatestDialog() instanceof OpenStreamDialog);
            assertEquals("deposit_trade_title", AppState.pushMessageId); // the header's source
        } finally {
            AppState.pushMessageId = "";
        }
    }
}
