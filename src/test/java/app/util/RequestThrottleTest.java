/*
 * Checks RequestThrottle.isThrottled against Robolectric's fake clock, which moves only when a
 * test advances it.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RequestThrottleTest {

    @Test
    public void repeatWithinIntervalIsThrottledUntilItPasses() {
        // The first call for a key is never throttled, and it starts that key's window.
        assertFalse(RequestThrottle.isThrottled(2000L, "registerToken"));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1999));
        assertTrue(RequestThrottle.isThrottled(2000L, "registerToken"));
        // a throttled call does not restart the window
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        // At exactly 2000 ms after the first call the window is over, so the check passes once the
        // elapsed time reaches the interval.
        assertFalse(RequestThrottle.isThrottled(2000L, "registerToken"));
    }

    @Test
    public void keysAreThrottledApart() {
        // Each test uses its own keys, so windows left by the other test do not interfere.
        assertFalse(RequestThrottle.isThrottled(500L, "loginThird"));
        assertFalse(RequestThrottle.isThrottled(500L, "loginEmailPhone"));
        assertTrue(RequestThrottle.isThrottled(500L, "loginThird"));
    }
}
