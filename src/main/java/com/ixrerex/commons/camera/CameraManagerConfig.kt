/*
 * Bundles the options a camera manager starts with: rotation source, flash on start, requested
 * size and facing, and shader use.
 */
package com.ixrerex.commons.camera

import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.sdk.enums.IxrerexCameraFacing

data class CameraManagerConfig(
    val rotationManager: DeviceRotationManager,
    val enableFlashOnStart: Boolean,
    val requestedSize: Size,
    val requestedCameraFacing: IxrerexCameraFacing,
    val shouldUseShader: Boolean
)
