/*
 * Opens the batch close confirmation through TradeActions.closeOrderBatch with two CBTEST buys of
 * 0.5 and 1.2 lots. It then posts a close event for each one and checks the dialog's orders and
 * total after each post. The main looper is idled after each step so the dialog is shown and each
 * event's effect is applied before the assertions run.
 */
package com.zalnotix.module.trade.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.picker.TradeActions;

import com.google.gson.Gson;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import order.OrderDirection;
import order.OrderStatus;
import trade.event.OrderEvent;

/** Closing all of a symbol's buys: the confirmation totals them and drops each one closed elsewhere, closing when none is left. */
@RunWith(RobolectricTestRunner.class)
public class CloseBatchPositionDialogTest {

    /**
     * Builds an executed CBTEST buy of the given lots; its instrument info carries only the symbol
     * and a lotSize of 1000.
     */
    private static OrderDetailsInfo order(String id, String lots) {
        OrderInfo info = new OrderInfo();
        info.setOrderId(id);
        info.setInstrumentSymbol("CBTEST");
        info.setType(OrderDirection.BUY);
        info.setStatus(OrderStatus.EXECUTED);
        info.setQuantity(new BigDecimal(lots));
        OrderDetailsInfo details = OrderDetailsInfo.createOrderDetailsInfo(info);
        details.instrumentInfo = new Gson().fromJson("{\"symbol\":\"CBTEST\",\"lotSize\":1000}", InstrumentInfo.class);
        return details;
    }

    @Test
    public void ordersClosedElsewhereLeaveTheConfirmation() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Quick close is off, so the user confirms in the dialog.
        TradeActions.closeOrderBatch(activity, "CBTEST", OrderDirection.BUY,
                Arrays.asList(order("cb-1", "0.5"), order("cb-2", "1.2")), 0, (busy, ok) -> { });
        ShadowLooper.idleMainLooper();
        FragmentManager fragments = activity.getSupportFragmentManager();
        CloseBatchPositionDialog dialog = (CloseBatchPositionDialog) fragments.findFragmentByTag("CloseBatchPositionDialog");
        assertEquals(2, dialog.getOrders().size());
        // Total 0.5 + 1.2 = 1.7, compared with compareTo so scale does not matter.
        assertEquals(0, dialog.getTotalQuantity().compareTo(new BigDecimal("1.7")));

        // Closing cb-1 elsewhere leaves cb-2 alone: 1 order with a total of 1.2.
        OrderEvent.postClose("cb-1", "CBTEST");
        ShadowLooper.idleMainLooper();
        assertEquals(1, dialog.getOrders().size());
        assertEquals(0, dialog.getTotalQuantity().compareTo(new BigDecimal("1.2")));

        // The last close empties the list, and the dialog removes itself, so nothing is found
        // under its tag.
        OrderEvent.postClose("cb-2", "CBTEST");
        ShadowLooper.idleMainLooper();
        assertNull(fragments.findFragmentByTag("CloseBatchPositionDialog"));
    }
}
