/*
 * Drives a StateLiveData through idle, success, loading and error states. Each post is delivered
 * through the main looper, so the looper is idled after every step before the value or state is
 * read.
 */
package com.zalnotix.module.base.jetp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateLiveDataTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anErrorKeepsTheLastValue() {
        StateLiveData<String> data = new StateLiveData<>();
        idle();
        assertEquals(StateLiveData.LoadState.Idle, data.getState().getValue());

        data.postSuccess("quotes");
        idle();
        assertEquals("quotes", data.getValue());
        assertEquals(StateLiveData.LoadState.Success, data.getState().getValue());

        data.postLoading();
        idle();
        assertEquals(StateLiveData.LoadState.Loading, data.getState().getValue());

        data.postError("offline", false);
        idle();
        assertEquals(StateLiveData.LoadState.Error, data.getState().getValue());
        // The error changes only the state; the value from the earlier success is still held.
        assertEquals("quotes", data.getValue());
    }
}
