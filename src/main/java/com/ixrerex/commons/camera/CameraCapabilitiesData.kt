package com.ixrerex.commons.camera

/**
 * Holds the snapshot from copy(); the generated equals and hashCode compare the mode array by
 * reference, not by contents.
 */
internal data class CameraCapabilitiesData(
    override val hasFlash: Boolean,
    override val hasMultipleCameras: Boolean,
    override val hasHighResolutionSupport: Boolean,
    override val hasExposureAndWhiteBalanceLock: Boolean,
    override val canAdjustFocus: Boolean,
    override val canAdjustExposure: Boolean,
    override val canAdjustWhiteBalance: Boolean,
    override val availableWhiteBalanceModes: Array<String>,
    override val info: String
) : CameraCapabilities
