/*
 * Names the three camera controls: flash, focus and camera switching.
 */
package com.ixrerex.core.views;

public enum CameraControl2 {
    FLASH,
    FOCUS,
    SWITCH_CAMERA;

    CameraControl2() {
    }
}
