/*
 * Checks how the alert list dialog reacts to QuotationRemindEvent posts on the default EventBus.
 * The test shows the dialog, fills its adapter directly with two PDTEST alerts, one ONCE and one
 * DAILY. It then posts events and reads back, in order, the ids that remain.
 */
package com.zalnotix.module.trade.alert.view;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import app.config.NetworkConfig;

import com.zalnotix.module.trade.alert.model.PriceAlertInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import trade.event.QuotationRemindEvent;

/** A symbol's alert list: an alert that fires once leaves the list when it fires, a daily one and other symbols' alerts stay (a row's delete goes through the server: PriceAlertReplyTest). */
@RunWith(RobolectricTestRunner.class)
public class PriceAlertDialogTest {

    /**
     * Builds a PDTEST buy alert that differs from the others only by id and rate.
     */
    private static PriceAlertInfo alert(String id, String rate) {
        return new PriceAlertInfo(id, "PDTEST", "2026-01-02 10:00:00", "BUY", "ABOVE", new BigDecimal("1.2"), rate, false);
    }

    /**
     * Returns the adapter's ids in display order, so the assertions check both which alerts remain
     * and their order.
     */
    private static List<String> ids(PriceAlertDialog dialog) {
        List<String> out = new ArrayList<>();
        for (Object item : dialog.getAdapter().getData()) {
            out.add(((PriceAlertInfo) item).getId());
        }
        return out;
    }

    @Test
    public void aOnceAlertLeavesTheListWhenItFires() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PriceAlertDialog dialog = PriceAlertDialog.Companion.getInstance("PDTEST");
        dialog.show(activity.getSupportFragmentManager(), "PriceAlertDialog");
        // Runs queued main-thread work so the dialog's view and adapter exist before setNewData.
        ShadowLooper.idleMainLooper();
        // The merged alert and monitor list, as the dialog's load shows it.
        dialog.getAdapter().setNewData(new ArrayList<>(Arrays.asList(alert("a-once", "ONCE"), alert("a-daily", "DAILY"))));

        // Neither post removes a row: one names another symbol, the other targets the daily alert
        // under a lowercase symbol. The posts take effect before the assertion without idling the
        // looper.
        EventBus.getDefault().post(new QuotationRemindEvent("OTHER", "a-once"));
        EventBus.getDefault().post(new QuotationRemindEvent("pdtest", "a-daily"));
        assertEquals(Arrays.asList("a-once", "a-daily"), ids(dialog));

        // The matching symbol together with the ONCE alert's id removes that row and leaves
        // a-daily in place.
        EventBus.getDefault().post(new QuotationRemindEvent("PDTEST", "a-once"));
        assertEquals(Arrays.asList("a-daily"), ids(dialog));
    }
}
