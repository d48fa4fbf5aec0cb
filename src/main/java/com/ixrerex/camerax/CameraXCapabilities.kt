/*
 * Reports what the currently bound CameraX camera can do, behind the shared CameraCapabilities
 * interface. Most getters fetch the handle from the camera function on each read, treat it as a
 * CameraXController and query its hardware level or controller methods. Results therefore follow
 * whichever camera is bound at that moment, and fall back to false or empty when there is none.
 * Camera count comes from the provider's list of available cameras, and high-resolution support
 * from the injected function.
 */
package com.ixrerex.camerax

import android.hardware.camera2.CameraCharacteristics
import com.ixrerex.commons.camera.CameraCapabilities
import ixrerex.camerax.CameraHandle
import ixrerex.camerax.CameraProvider
import ixrerex.camerax.CameraXController
import ixrerex.camerax.ConfigConstants
import ixrerex.camerax.DefaultCameraXProvider

class CameraXCapabilities(
    private val cameraProvider: CameraProvider,
    private val hasHighResolutionSupportProvider: () -> Boolean,
    private val camera: () -> CameraHandle?
) : CameraCapabilities {

    override val hasFlash: Boolean
        get() {
            val camera = camera()
            if (camera == null) {
                return false
            }

            val cameraInfo = (camera as CameraXController).camera?.cameraInfo
            return cameraInfo?.hasFlashUnit() ?: false
        }

    override val hasMultipleCameras: Boolean
        get() {
            // Elvis binds tighter than the comparison, so this reads (size ?: 0) > 1. An unset
            // provider counts as zero cameras and gives false; two cameras give true.
            return (cameraProvider as DefaultCameraXProvider).cameraProvider?.availableCameraInfos?.size ?: 0 > 1
        }

    override val hasHighResolutionSupport: Boolean
        get() {
            return hasHighResolutionSupportProvider()
        }

    override val hasExposureAndWhiteBalanceLock: Boolean
        get() {
            val camera = camera()
            if (camera == null) {
                return false
            }
            return (camera as CameraXController).isAeAwbLockAvailable()
        }

    override val canAdjustFocus: Boolean
        get() {
            val camera = camera()
            if (camera == null) {
                return false
            }
            return (camera as CameraXController).getHardwareLevel() in ConfigConstants.getSupportedLevels()
        }

    override val canAdjustExposure: Boolean
        get() {
            val camera = camera()
            if (camera == null) {
                return false
            }
            // True when the hardware level is in the supported set, or, failing that, when CameraX
            // reports exposure compensation for the bound camera. A null inner camera makes the
            // second test false.
            return (camera as CameraXController).getHardwareLevel() in ConfigConstants.getSupportedLevels() ||
                camera.camera?.cameraInfo?.exposureState?.isExposureCompensationSupported ?: false
        }

    override val canAdjustWhiteBalance: Boolean
        get() {
            val camera = camera()
            if (camera == null) {
                return false
            }
            return (camera as CameraXController).isAwbSupported()
        }

    override val availableWhiteBalanceModes: Array<String>
        get() {
            val camera = camera()
            if (camera == null) {
                return arrayOf()
            }
            return (camera as CameraXController).getWhiteBalanceModes()
        }

    override val info: String
        get() {
            // With no camera the level falls back to 0, which equals the Camera2 LIMITED constant,
            // so this reports LIMITED rather than the unknown branch.
            return when (camera()?.let { (it as CameraXController).getHardwareLevel() } ?: 0) {
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED -> "LIMITED"
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL -> "FULL"
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY -> "LEGACY"
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3 -> "LEVEL_3"
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL -> "EXTERNAL"
                else -> "Unknown level: ${camera()?.let { (it as CameraXController).getHardwareLevel() } ?: 0}"
            }
        }

    override fun toString(): String {
        return defaultToString()
    }
}
