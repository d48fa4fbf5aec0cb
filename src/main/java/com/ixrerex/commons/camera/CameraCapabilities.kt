/*
 * Declares the camera capability queries implemented by the Camera1 and CameraX classes, with
 * defaults that snapshot the values and render them as text.
 */
package com.ixrerex.commons.camera

interface CameraCapabilities {
    val hasFlash: Boolean
    val hasMultipleCameras: Boolean
    val hasHighResolutionSupport: Boolean
    val hasExposureAndWhiteBalanceLock: Boolean
    val canAdjustFocus: Boolean
    val canAdjustExposure: Boolean
    val canAdjustWhiteBalance: Boolean
    val availableWhiteBalanceModes: Array<String>
    val info: String

    fun copy(): CameraCapabilities {
        return this.let {
            // Reads each property once into a CameraCapabilitiesData, so a live implementation
            // becomes a fixed value that later camera changes do not alter.
            CameraCapabilitiesData(
                it.hasFlash, it.hasMultipleCameras, it.hasHighResolutionSupport,
                it.hasExposureAndWhiteBalanceLock, it.canAdjustFocus, it.canAdjustExposure,
                it.canAdjustWhiteBalance, it.availableWhiteBalanceModes, it.info
            )
        }
    }

    fun defaultToString(): String {
        // Uses the runtime class name and prints the modes with contentToString, since plain
        // interpolation of an array shows only its identity.
        return "${this::class.java.simpleName}(hasFlash=$hasFlash, hasMultipleCameras=$hasMultipleCameras, " +
            "hasHighResolutionSupport=$hasHighResolutionSupport, hasExposureAndWhiteBalanceLock=$hasExposureAndWhiteBalanceLock, " +
            "canAdjustFocus=$canAdjustFocus, canAdjustExposure=$canAdjustExposure, " +
            "canAdjustWhiteBalance=$canAdjustWhiteBalance, " +
            "availableWhiteBalanceModes=${availableWhiteBalanceModes.contentToString()}, info=$info)"
    }
}
