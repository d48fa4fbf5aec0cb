/*
 * Checks that ResultConsumer stores each status into the shared trade data manager and posts it on
 * the default EventBus only when the result is marked successful, skipping null entries. A
 * subscriber collects every posted status, so both the store and the posts can be asserted.
 */
package com.zalnotix.module.trade.trade.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.trade.model.StatusInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TradeRequests' status fetch hands its result to ResultConsumer(1). */
@RunWith(RobolectricTestRunner.class)
public class ResultConsumerTest {

    public static class StatusSubscriber {
        /**
         * A list rather than one field, so the test can see that exactly one status was posted.
         */
        public final List<StatusInfo> received = new ArrayList<>();

        @Subscribe
        public void onStatus(StatusInfo info) {
            received.add(info);
        }
    }

    private final StatusSubscriber subscriber = new StatusSubscriber();

    @After
    public void unregister() {
        EventBus.getDefault().unregister(subscriber);
    }

    @Test
    public void statusesAreStoredAndPostedOnlyFromASuccessfulResult() {
        EventBus.getDefault().register(subscriber);
        StatusInfo status = new StatusInfo();
        status.setSymbol("RC-TEST-1");

        // Successful is never set on this result, so it counts as failed.
        BaseInfo<List<StatusInfo>> failed = new BaseInfo<>();
        failed.setValue(Collections.singletonList(status));
        new ResultConsumer(1).accept(failed);
        // The symbol is unique to this test because the manager is a shared singleton.
        assertNull(TradeDataManager.Companion.shareManager().getStatus("RC-TEST-1"));
        assertTrue(subscriber.received.isEmpty());

        BaseInfo<List<StatusInfo>> ok = new BaseInfo<>();
        ok.setSuccessful(true);
        // The null entry comes first; the status after it is still stored and posted, and it is
        // the only one posted.
        ok.setValue(Arrays.asList(null, status));
        new ResultConsumer(1).accept(ok);
        assertSame(status, TradeDataManager.Companion.shareManager().getStatus("RC-TEST-1"));
        assertEquals(Collections.singletonList(status), subscriber.received);
    }
}
