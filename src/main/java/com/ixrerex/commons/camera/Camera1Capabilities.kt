/*
 * Answers the capability questions for the legacy android.hardware.Camera API. Most getters read
 * the camera's Parameters on each access. They return false or an empty list when the camera or
 * its parameters are missing, or when the query throws, in which case the exception is logged.
 * Camera count uses the static device count, and focus adjustment is always reported as
 * unsupported.
 */
package com.ixrerex.commons.camera

import android.hardware.Camera
import com.ixrerex.commons.log.Log
import kotlin.jvm.functions.Function0 as Action

class Camera1Capabilities(
    private val hasHighResolutionSupportProvider: Action<Boolean>,
    private val camera: Action<out Camera>
) : CameraCapabilities {

    override val hasFlash: Boolean
        get() {
            try {
                // Torch or on mode counts as a flash; a device listing only off or auto reports
                // none.
                camera()?.parameters?.supportedFlashModes?.let { modes ->
                    return modes.any { mode ->
                        mode == Camera.Parameters.FLASH_MODE_TORCH || mode == Camera.Parameters.FLASH_MODE_ON
                    }
                }
            } catch (e: Exception) {
                Log.printStackTrace(e)
                return false
            }
            return false
        }

    override val hasMultipleCameras: Boolean
        get() {
            // Counts every camera on the device, independent of the supplied camera.
            return Camera.getNumberOfCameras() > 1
        }

    override val hasHighResolutionSupport: Boolean
        get() {
            return hasHighResolutionSupportProvider()
        }

    override val hasExposureAndWhiteBalanceLock: Boolean
        get() {
            try {
                camera()?.parameters?.let { parameters ->
                    return parameters.isAutoExposureLockSupported &&
                        parameters.isAutoWhiteBalanceLockSupported
                }
            } catch (e: Exception) {
                Log.printStackTrace(e)
                return false
            }
            return false
        }

    override val canAdjustFocus: Boolean
        get() {
            return false
        }

    override val canAdjustExposure: Boolean
        get() {
            try {
                camera()?.parameters?.let { parameters ->
                    return parameters.minExposureCompensation != 0 ||
                        parameters.maxExposureCompensation != 0
                }
            } catch (e: Exception) {
                Log.printStackTrace(e)
                return false
            }
            return false
        }

    override val canAdjustWhiteBalance: Boolean
        get() {
            // Auto is removed from the mode list below, so a camera whose only mode is auto cannot
            // adjust white balance, while auto and daylight give true.
            return availableWhiteBalanceModes.isNotEmpty()
        }

    override val availableWhiteBalanceModes: Array<String>
        get() {
            val whiteBalanceModes = mutableListOf<String>()
            camera()?.let { camera ->
                try {
                    whiteBalanceModes.addAll(camera.parameters.supportedWhiteBalance.filterNot { it == Camera.Parameters.WHITE_BALANCE_AUTO })
                } catch (e: Exception) {
                    Log.printStackTrace(e)
                }
            }
            return whiteBalanceModes.toTypedArray<String>()
        }

    override val info: String
        get() {
            return "Camera1"
        }

    override fun toString(): String {
        return defaultToString()
    }
}
