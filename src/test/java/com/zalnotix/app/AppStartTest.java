package com.zalnotix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zalnotix.module.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import locator.ServiceLocator2;
import network.ServerReplies;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start's first step: the manifest's Application is created and BaseApplication.onCreate runs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void aFailedRequestWithoutAnErrorConsumerDoesNotEndTheApp() {
        // refreshUser subscribes with no error consumer; the server refuses it (404) and the failure reaches the main thread,
        // whose uncaught exception would end the app on a device
        List<Throwable> uncaught = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            ServiceLocator2.getInstance().userProvider.refreshUser();
            server.request("/api/v1/customers/pro/status");
            ServerReplies.await(() -> !uncaught.isEmpty(), 500);
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        assertEquals(new ArrayList<>(), uncaught);
    }

    @Test
    public void applicationIsCreatedAndSetsTheInstance() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getInstance());
    }
}
