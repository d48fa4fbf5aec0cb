/*
 * Passes a ping result for a host that answered to the result handler. It then checks that the
 * shared NetworkConfig singleton takes that host as its domain and a timeout chosen from the
 * check's timeout. The second call replaces what the first one set.
 */
package com.ixrerex.defaultui.view;

import static org.junit.Assert.assertEquals;

import app.config.NetworkConfig;

import com.zalnotix.module.core.model.PingNetEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostPingResultTest {

    private static PingNetEntity answered(String host, int checkTimeoutMs) {
        PingNetEntity entity = new PingNetEntity("https://api." + host, host, 120, true);
        entity.setCheckTimeoutMs(checkTimeoutMs);
        return entity;
    }

    @Test
    public void theAnsweringHostBecomesTheDomainWithATimeoutFittingItsCheck() {
        // DispatchingFunction(4) is the result handler TradeDispatchFunction hands HostPinger.pingHostEntry.
        new DispatchingFunction(4).invoke(answered("host-a.example", 3000));
        assertEquals("host-a.example", NetworkConfig.getInstance().domain);
        // A host that answered a 3000 ms check is expected to get 5000 ms, not the check's own
        // value.
        assertEquals(5000, NetworkConfig.getInstance().timeoutMillis);

        // A host that only answered under the long timeout keeps the long one.
        new DispatchingFunction(4).invoke(answered("host-b.example", 10000));
        assertEquals("host-b.example", NetworkConfig.getInstance().domain);
        assertEquals(10000, NetworkConfig.getInstance().timeoutMillis);
    }
}
