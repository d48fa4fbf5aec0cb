/*
 * Tests UpdatePositionsActivity's leave and confirm rules on one executed BUY, o-7, that has a
 * take-profit and a stop-loss and no trailing stop. openWithOrder() starts the screen and then
 * hands it details directly, as the presenter would once loading ends. Each test compares the form
 * against that loaded state: an unchanged form finishes on back or confirm. A switched-off
 * stop-loss counts as an unsaved change, so back shows a dialog and confirm keeps the screen open.
 */
package com.zalnotix.module.trade.position.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import app.config.NetworkConfig;

import com.google.gson.Gson;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import order.OrderDirection;
import order.OrderStatus;

/** Editing a position's TP/SL: the loaded TP and SL switch on, and leaving after turning one off asks first; confirm closes only an unedited form. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePositionsActivityTest {

    /**
     * Builds a fresh activity on each call, so one test can open two independent screens.
     */
    private static UpdatePositionsActivity openWithOrder() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdatePositionsActivity.class)
                .putExtra("SYMBOL", "UPTEST").putExtra("ORDER_ID", "o-7");
        // The activity is fully set up before the details arrive, which is the order the
        // presenter's load would follow.
        UpdatePositionsActivity activity = Robolectric.buildActivity(UpdatePositionsActivity.class, intent).setup().get();
        OrderInfo info = new OrderInfo();
        info.setOrderId("o-7");
        info.setInstrumentSymbol("UPTEST");
        info.setType(OrderDirection.BUY);
        info.setStatus(OrderStatus.EXECUTED);
        info.setQuantity(BigDecimal.ONE);
        info.setOpeningPrice(new BigDecimal("1.2"));
        // TP 1.3 above and SL 1.1 below the 1.2 opening price; no trailing stop is set, so that
        // switch stays off.
        info.setTakeProfitPrice(new BigDecimal("1.3"));
        info.setStopLossPrice(new BigDecimal("1.1"));
        OrderDetailsInfo details = OrderDetailsInfo.createOrderDetailsInfo(info);
        // stepLot and lotSize are the only instrument fields given, parsed with Gson.
        details.instrumentInfo = new Gson().fromJson("{\"symbol\":\"UPTEST\",\"stepLot\":0.01,\"lotSize\":1000}",
                InstrumentInfo.class);
        // What the presenter hands the screen once the order is loaded.
        activity.showOrderDetails(details);
        // Lets the UI work queued by showOrderDetails run before the switches are read.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void leavingUneditedClosesTheScreen() {
        UpdatePositionsActivity activity = openWithOrder();
        assertTrue(activity.tpSlTrailLossBinding.switchTakeProfit.isChecked());
        assertTrue(activity.tpSlTrailLossBinding.switchStopLoss.isChecked());
        assertFalse(activity.tpSlTrailLossBinding.switchTrailingStopLoss.isChecked());

        // Nothing has changed since the load, so back finishes without asking.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingAPositionWithoutATrailingStopShowsNoTrailingStopTip() {
        openWithOrder(); // the loaded order has no trailing stop, and nothing is tapped
        // No dialog at all may exist after loading, which checks that filling the form does not
        // trigger the trailing-stop tip.
        assertNull("a dialog popped up at load", ShadowDialog.getLatestDialog());
    }

    @Test
    public void turningTheStopLossOffAsksBeforeLeaving() {
        UpdatePositionsActivity activity = openWithOrder();
        // Turning off the loaded stop-loss makes the form differ from the order, which
        // hasUnsavedChanges reports.
        activity.tpSlTrailLossBinding.switchStopLoss.setChecked(false);

        assertTrue(activity.hasUnsavedChanges());
        activity.onBackPressed();
        // Back is held: the activity stays open and a confirmation dialog shows instead.
        assertFalse(activity.isFinishing());
        Dialog asked = ShadowDialog.getLatestDialog();
        assertNotNull(asked);
        assertTrue(asked.isShowing());
    }

    @Test
    public void confirmClosesAnUneditedFormAndKeepsAnEditedOneOpen() {
        UpdatePositionsActivity activity = openWithOrder();
        // An unchanged confirm just closes the screen.
        activity.binding.tvCommit.performClick();
        assertTrue(activity.isFinishing());

        UpdatePositionsActivity edited = openWithOrder();
        edited.tpSlTrailLossBinding.switchStopLoss.setChecked(false);
        edited.binding.tvCommit.performClick(); // the change goes to the server instead
        // With the stop-loss switched off, confirm does not finish the activity.
        assertFalse(edited.isFinishing());
    }
}
