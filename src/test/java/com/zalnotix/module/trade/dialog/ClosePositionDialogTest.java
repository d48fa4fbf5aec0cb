/*
 * Shows the partial close dialog for a buy position built by position, with step and minimum lot
 * both 0.01, and checks its lot input and confirm button. One test checks that the input starts at
 * the whole position with the maximum set to it, then types values inside and above that limit.
 * Another shows a position already at the minimum, where the input is locked. The last one presses
 * confirm and checks that the dialog stays open while a request is under way.
 */
package com.zalnotix.module.trade.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.config.NetworkConfig;

import com.google.gson.Gson;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import order.OrderDirection;

/** Closing part of a position: the lot input starts at the whole position, a typed part becomes the lots to close, and confirm sends the close. */
@RunWith(RobolectricTestRunner.class)
public class ClosePositionDialogTest {

    /**
     * None of the tests dismisses its dialog, so the flag is lowered here to keep it from reaching
     * later tests.
     */
    @After
    public void lowerTheDialogFlag() {
        AppState.isKycRequired = false; // raised by show, lowered on dismiss
    }

    /**
     * Builds order o-1, a buy of the given lots, with instrument info giving step 0.01, minimum
     * 0.01 and lot size 100000.
     */
    static OrderDetailsInfo position(String lots) {
        OrderInfo info = new OrderInfo();
        info.setOrderId("o-1");
        info.setInstrumentSymbol("EURUSD");
        info.setType(OrderDirection.BUY);
        info.setQuantity(new BigDecimal(lots));
        OrderDetailsInfo details = OrderDetailsInfo.createOrderDetailsInfo(info);
        // The server's instrument record, as the app reads it.
        details.instrumentInfo = new Gson().fromJson("{\"symbol\":\"EURUSD\",\"stepLot\":0.01,"
                + "\"minTradingQuantity\":0.01,\"lotSize\":100000}", InstrumentInfo.class);
        return details;
    }

    @Test
    public void aPartOfThePositionIsChosenWithinItsSize() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As TradeActions.closeSingleOrder shows it.
        ClosePositionDialog dialog = new ClosePositionDialog();
        // Set before show so the position is in place when the dialog builds its input.
        dialog.orderDetails = position("1.5");
        dialog.show(activity.getSupportFragmentManager(), "ClosePositionDialog");
        ShadowLooper.idleMainLooper();

        // The 1.5 lots show with two decimals, 1.50, matching the 0.01 step. The maximum is
        // likewise 1.50 with scale 2, which BigDecimal.equals requires.
        assertEquals("1.50", dialog.lotInput.binding.etInput.getText().toString());
        assertEquals(new BigDecimal("1.50"), dialog.lotInput.getMaxQuantity());
        // The mask is hidden because 1.5 is above the 0.01 minimum, so the input stays editable.
        assertEquals(View.GONE, dialog.lotInput.binding.maskView.getVisibility());
        assertFalse(dialog.lotInput.getEmptyInput());

        // Typed key by key (the field refuses pasted text).
        Editable typed = dialog.lotInput.binding.etInput.getText();
        typed.clear();
        typed.append("0").append(".").append("5");
        assertEquals("0.5", typed.toString());
        // lots follows the text as it changes: 0.5, with scale 1.
        assertEquals(new BigDecimal("0.5"), dialog.lots);
        assertFalse(dialog.lotInput.getEmptyInput());

        // More than the position is marked invalid.
        typed.clear();
        typed.append("2");
        // getEmptyInput turns true for 2, which exceeds the 1.50 position.
        assertTrue(dialog.lotInput.getEmptyInput());
    }

    @Test
    public void aPositionAtTheMinimumIsClosedWhole() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClosePositionDialog dialog = new ClosePositionDialog();
        dialog.orderDetails = position("0.01");
        dialog.show(activity.getSupportFragmentManager(), "ClosePositionDialog");
        ShadowLooper.idleMainLooper();

        // The lock covers the input.
        assertEquals(View.VISIBLE, dialog.lotInput.binding.maskView.getVisibility());
        // The minimum, 0.01, equals the position's size, so only the whole position can be closed.
        assertEquals(new BigDecimal("0.01"), dialog.lotInput.getMinQuantity());
    }

    @Test
    public void confirmSendsTheCloseRequest() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClosePositionDialog dialog = new ClosePositionDialog();
        dialog.orderDetails = position("1.5");
        dialog.show(activity.getSupportFragmentManager(), "ClosePositionDialog");
        ShadowLooper.idleMainLooper();

        // performClick runs the click handler synchronously, so the checks below need no looper
        // idle.
        dialog.confirmButton.performClick();
        // The request is under way: the dialog waits for its answer behind the loading dialog.
        assertNotNull(dialog.disposable);
        assertTrue(dialog.loadingDialog.isShowing());
        // isAdded still true: confirming did not dismiss the dialog straight away.
        assertTrue(dialog.isAdded());
    }
}
