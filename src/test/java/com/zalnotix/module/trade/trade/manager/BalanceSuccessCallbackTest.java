/*
 * Checks that the balance callback posts the BalanceInfo it was built with on the default EventBus
 * when it succeeds, and posts nothing when it fails.
 */
package com.zalnotix.module.trade.trade.manager;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.zalnotix.module.core.model.BalanceInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BalanceSuccessCallbackTest {

    public static class BalanceSubscriber {
        public BalanceInfo received;

        @Subscribe
        public void onBalance(BalanceInfo info) {
            received = info;
        }
    }

    private final BalanceSubscriber subscriber = new BalanceSubscriber();

    @After
    public void unregister() {
        // The default bus is shared across tests, so the subscriber is removed after each one.
        EventBus.getDefault().unregister(subscriber);
    }

    @Test
    public void successPostsTheBalanceGivenAtConstructionAndAnErrorPostsNothing() {
        EventBus.getDefault().register(subscriber);
        BalanceInfo balance = new BalanceInfo("NORMAL");

        // The error case runs first, so a still-null field shows that it posted nothing before
        // success delivered the very same instance.
        new BalanceSuccessCallback(balance).onError(new RuntimeException("timeout"));
        assertNull(subscriber.received);

        new BalanceSuccessCallback(balance).onSuccess(1L);
        assertSame(balance, subscriber.received);
    }
}
