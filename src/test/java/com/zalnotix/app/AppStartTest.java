package com.zalnotix.app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zalnotix.module.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start's first step: the manifest's Application is created and BaseApplication.onCreate runs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationIsCreatedAndSetsTheInstance() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getInstance());
    }
}
