/*
 * Tests for the batch take-profit/stop-loss screen and its presenter. The first test builds the
 * activity with a symbol, a direction and two order ids, then calls the screen's callbacks the way
 * the presenter would: onOrderDetailsLoaded sets the switches from the orders, and
 * onBatchOrdersLoaded with refused orders opens a dialog whose title counts the failures against
 * the batch. The second test calls the static combineOrderDetails directly, which merges the order
 * reply and the instrument reply into one BaseInfo; it checks the success case, the failure on an
 * empty instrument list and the passing on of a refused order query's message. order() and
 * details() build executed BUY orders on BETEST.
 */
package com.zalnotix.module.trade.position.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.config.NetworkConfig;
import app.util.ActivityStackManager;

import com.google.gson.Gson;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.position.presenter.BatchEditExecuteOrdersPresenter;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import order.OrderDirection;
import order.OrderStatus;

/** Batch TP/SL edit: the orders handed to it set the switches, and a partly refused edit lists the failed orders before leaving. */
@RunWith(RobolectricTestRunner.class)
public class BatchEditExecuteOrdersActivityTest {

    /**
     * Parsed from JSON, so only symbol, currency and lot size are set; both tests share this one
     * instance, which the assertSame in the second test depends on.
     */
    private static final InstrumentInfo INSTRUMENT = new Gson().fromJson(
            "{\"symbol\":\"BETEST\",\"currencyCode\":\"USD\",\"lotSize\":1000}", InstrumentInfo.class);

    /**
     * Passing null leaves the order without a take-profit; every order is BUY, EXECUTED, one unit
     * opened at 1.2.
     */
    private static OrderInfo order(String id, BigDecimal takeProfit) {
        OrderInfo info = new OrderInfo();
        info.setOrderId(id);
        info.setInstrumentSymbol("BETEST");
        info.setType(OrderDirection.BUY);
        info.setStatus(OrderStatus.EXECUTED);
        info.setQuantity(BigDecimal.ONE);
        info.setOpeningPrice(new BigDecimal("1.2"));
        info.setTakeProfitPrice(takeProfit);
        return info;
    }

    private static OrderDetailsInfo details(OrderInfo info) {
        // The instrument is attached by hand because no instrument query runs in this test.
        OrderDetailsInfo details = OrderDetailsInfo.createOrderDetailsInfo(info);
        details.instrumentInfo = INSTRUMENT;
        return details;
    }

    @Test
    public void ordersSetTheSwitchesAndAPartlyRefusedEditListsTheFailures() {
        String host = NetworkConfig.defaultDomain();
        // The network config gets a domain built from its default host before the screen creates
        // its network objects.
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        // A fresh stack manager on the test application tracks the activity about to be created.
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        // Two comma-separated ids make a batch of 2, the denominator in the failure title below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchEditExecuteOrdersActivity.class)
                .putExtra("PARAM_SYMBOL", "BETEST").putExtra("PARAM_DIRECTION", OrderDirection.BUY)
                .putExtra("PARAM_ORDER_IDS", "be-1,be-2");
        ActivityController<BatchEditExecuteOrdersActivity> controller =
                Robolectric.buildActivity(BatchEditExecuteOrdersActivity.class, intent).setup();
        BatchEditExecuteOrdersActivity activity = controller.get();

        // What the presenter hands the screen once both orders are loaded: only one has a take-profit.
        OrderDetailsInfo first = details(order("be-1", new BigDecimal("1.3")));
        activity.onOrderDetailsLoaded(Arrays.asList(first, details(order("be-2", null))));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.binding.takeProfitSwitch.isChecked());
        assertFalse(activity.binding.stopLossSwitch.isChecked());
        assertFalse(activity.binding.trailingStopSwitch.isChecked());
        // Switches set from loaded orders must not count as an edit.
        assertFalse(activity.hasUnsavedChanges());

        // The server refused one order's edit: the screen lists it against the batch, and closing the list leaves.
        activity.onBatchOrdersLoaded(new ArrayList<>(Collections.singletonList(first)));
        Dialog failed = ShadowDialog.getLatestDialog();
        assertNotNull(failed);
        assertEquals(activity.getString(R.string.batch_edit_failed_msg) + "(1/2)",
                ((TextView) failed.findViewById(R.id.tvTitle)).getText().toString());
        // Dismissing the failure list is what makes the screen finish.
        failed.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // Running the rest of the lifecycle ends the activity, so it does not linger into later
        // tests.
        controller.pause().stop().destroy();
    }

    @Test
    public void loadedOrdersArePairedWithTheFirstInstrumentAndAnEmptyAnswerFails() {
        BaseInfo<List<OrderInfo>> orders = new BaseInfo<>();
        orders.setSuccessful(true);
        orders.setValue(Arrays.asList(order("be-1", null), order("be-2", null)));
        BaseInfo<List<InstrumentInfo>> instruments = new BaseInfo<>();
        instruments.setSuccessful(true);
        // The first instrument is BETEST and a second, OTHER, follows it.
        instruments.setValue(Arrays.asList(INSTRUMENT, new Gson().fromJson("{\"symbol\":\"OTHER\"}", InstrumentInfo.class)));

        BaseInfo<List<OrderDetailsInfo>> combined = BatchEditExecuteOrdersPresenter.combineOrderDetails(orders, instruments);
        assertTrue(combined.isSuccessful());
        assertEquals(2, combined.getValue().size());
        // The second order holds the very same object as the first instrument in the reply.
        assertSame(INSTRUMENT, combined.getValue().get(1).instrumentInfo);

        // No instruments: the load fails rather than showing orders without one.
        instruments.setValue(Collections.emptyList());
        // With no instruments the combined result is a failure, not orders without an instrument.
        assertFalse(BatchEditExecuteOrdersPresenter.combineOrderDetails(orders, instruments).isSuccessful());

        // A refused order query passes its own message on.
        orders.setSuccessful(false);
        orders.setMessage("refused");
        // The order reply's message must reach the combined result unchanged.
        assertEquals("refused", BatchEditExecuteOrdersPresenter.combineOrderDetails(orders, instruments).getMessage());
    }
}
