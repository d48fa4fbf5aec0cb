/*
 * Unit-tests the function that joins an alerts result and a monitors result into one
 * PriceAlertInfo result, without the Android runtime. result builds the BaseInfo inputs. One test
 * checks the merge order, the monitor flag, the value carried over and the sort by creation time.
 * The other checks which failure message wins when both inputs fail.
 */
package com.zalnotix.module.trade.alert.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.alert.model.AlertInfo;
import com.zalnotix.module.trade.alert.model.MonitorInfo;
import com.zalnotix.module.trade.alert.model.PriceAlertInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class MergePriceAlertsTest {

    /**
     * Builds a BaseInfo from a success flag, a message and a value; the value may be null, as in a
     * failed call.
     */
    private static <T> BaseInfo<List<T>> result(boolean ok, String message, List<T> value) {
        BaseInfo<List<T>> info = new BaseInfo<>();
        info.setSuccessful(ok);
        info.setMessage(message);
        info.setValue(value);
        return info;
    }

    @Test
    public void alertsComeFirstThenMonitorsAndSortByCreationTime() {
        // The alert's creation time is later than the monitor's, so sorting by time has to move
        // the monitor to the front.
        AlertInfo alert = new AlertInfo("a1", "x", "EURUSD", "2026-01-02 10:00:00", "PRICE", "ABOVE", new BigDecimal("1.2"), "0");
        MonitorInfo monitor = new MonitorInfo("m1", "GOLD", "2026-01-01 09:00:00", "PRICE", "BELOW", "KEEP");
        BaseInfo<List<PriceAlertInfo>> merged = MergePriceAlerts.INSTANCE.invoke(
                result(true, "", Collections.singletonList(alert)),
                result(true, "", Collections.singletonList(monitor)));

        assertTrue(merged.isSuccessful());
        // Copied into an ArrayList so Collections.sort can reorder it, whatever list type the
        // merge returns.
        List<PriceAlertInfo> list = new ArrayList<>(merged.getValue());
        assertEquals(Arrays.asList("a1", "m1"), Arrays.asList(list.get(0).getId(), list.get(1).getId()));
        assertFalse(list.get(0).isMonitor());
        assertTrue(list.get(1).isMonitor());
        assertEquals(new BigDecimal("1.2"), list.get(0).getValue());

        // The sort is ascending by creation time: m1's earlier time puts it first, reversing the
        // merged order a1, m1.
        Collections.sort(list, new CreationDatetimeComparator<>());
        assertEquals("m1", list.get(0).getId());
    }

    @Test
    public void alertFailureIsReportedBeforeMonitorFailure() {
        // Both inputs fail; the merged result carries the alerts message and a null value.
        BaseInfo<List<PriceAlertInfo>> merged = MergePriceAlerts.INSTANCE.invoke(
                result(false, "alerts down", null), result(false, "monitors down", null));
        assertFalse(merged.isSuccessful());
        assertEquals("alerts down", merged.getMessage());
        assertEquals(null, merged.getValue());
    }
}
