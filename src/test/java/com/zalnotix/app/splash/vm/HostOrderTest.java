/*
 * Checks that both host orders put the lowest ping first. SortKeyComparator(0) and
 * PingTimeComparator each sort the same three PingNetEntity values by ping time. Pings of 120, 45
 * and 80 come out as b.example (45), c.example (80), a.example (120).
 */
package com.zalnotix.app.splash.vm;

import static org.junit.Assert.assertEquals;

import com.zalnotix.module.core.model.PingNetEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The splash picks the host that answered fastest: both host orders put the lowest ping first. */
public class HostOrderTest {

    /**
     * Each test gets a fresh list, so sorting in one leaves the other's input in its listed order.
     */
    private static List<PingNetEntity> pings() {
        return new ArrayList<>(Arrays.asList(
                new PingNetEntity("https://app.a.example", "a.example", 120, true),
                new PingNetEntity("https://app.b.example", "b.example", 45, true),
                new PingNetEntity("https://app.c.example", "c.example", 80, true)));
    }

    @Test
    public void sortKeyZeroOrdersHostsByPingTime() {
        List<PingNetEntity> hosts = pings();
        hosts.sort(new SortKeyComparator(0));
        assertEquals(Arrays.asList("b.example", "c.example", "a.example"),
                Arrays.asList(hosts.get(0).getIp(), hosts.get(1).getIp(), hosts.get(2).getIp()));
    }

    @Test
    public void pingTimeComparatorAgreesWithSortKeyZero() {
        List<PingNetEntity> hosts = pings();
        hosts.sort(new PingTimeComparator());
        assertEquals("b.example", hosts.get(0).getIp());
        // Only the ends are checked here: 45 first (b.example) and 120 last.
        assertEquals(120, hosts.get(2).getPingWtime());
    }
}
