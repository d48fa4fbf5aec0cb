/*
 * Checks what CameraXCapabilities reports when it is built on a fresh provider with no camera
 * bound.
 */
package com.ixrerex.camerax;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ixrerex.camerax.DefaultCameraXProvider;

@RunWith(RobolectricTestRunner.class)
public class CameraXCapabilitiesTest {

    @Test
    public void withoutABoundCameraNothingIsOffered() {
        // No provider fetched yet and no camera bound: every capability is off, and the level falls back to LIMITED.
        CameraXCapabilities caps = new CameraXCapabilities(new DefaultCameraXProvider(), () -> true, () -> null);
        assertFalse(caps.getHasFlash());
        assertFalse(caps.getHasMultipleCameras());
        assertFalse(caps.getCanAdjustFocus());
        assertFalse(caps.getCanAdjustExposure());
        assertFalse(caps.getCanAdjustWhiteBalance());
        // The result is an empty array rather than null when there are no modes.
        assertArrayEquals(new String[0], caps.getAvailableWhiteBalanceModes());
        // High-resolution support is the one capability still reported as true with nothing bound.
        assertEquals(true, caps.getHasHighResolutionSupport());
        assertEquals("LIMITED", caps.getInfo());
    }
}
