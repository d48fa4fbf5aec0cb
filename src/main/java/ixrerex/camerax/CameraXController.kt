/*
 * Drives a CameraX camera through Camera2 interop: it reports device capabilities (flash, AWB
 * modes, AE/AWB lock, hardware level) and turns a CaptureSettings into capture request options.
 * applySettings is the main path. On a settings change, the hardware level picks one of two paths:
 * manual sensor exposure, color-correction gains and focus distance, or the coarser exposure
 * compensation and AWB mode. It then submits one built option set. The manual paths derive their
 * values from captureParams, which applySettings records together with defaultExposureIndex only
 * when the settings have startChallenge set; until then captureParams holds zeros and null color
 * data. Torch state is read back asynchronously through updateTorchState after each torch request.
 */
package ixrerex.camerax

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.ColorSpaceTransform
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.Camera
import androidx.camera.core.TorchState
import com.google.common.util.concurrent.ListenableFuture
import com.ixrerex.commons.camera.CaptureSettings
import com.ixrerex.commons.camera.ExposureLevel
import com.ixrerex.commons.camera.LensDistance
import com.ixrerex.commons.camera.WhiteBalance
import com.ixrerex.commons.log.Log
import java.util.concurrent.Executor

class CameraXController(val camera: Camera) : CameraHandle {
    /**
     * Last torch state read back from the camera by updateTorchState; forced false when the camera
     * has no flash unit.
     */
    var torchOn = false
    /**
     * Baseline values that the manual apply methods scale or restore; replaced only in
     * applySettings when startChallenge is set.
     */
    var captureParams = CaptureParams(0, 0, 0.0f, 0x04, 0.0f, null, null)
    /**
     * Last applied settings, compared with == in applySettings to skip unchanged requests, so a
     * first call equal to this initial value applies nothing.
     */
    var captureSettings = CaptureSettings()
    /**
     * Exposure compensation index captured at challenge start; the AUTO and DEFAULT levels in
     * applyExposureCompensation return to it.
     */
    var defaultExposureIndex = 0

    /**
     * Sets torchOn from the camera's reported torch state after the request finishes, not from on,
     * so a failed request leaves torchOn matching the hardware.
     */
    override fun setTorchEnabled(on: Boolean,
                                 executor: Executor
    ) {
        val info = camera.cameraInfo
        if (info?.hasFlashUnit() == true) {
            // A null control makes no request and leaves torchOn unchanged; the listener runs on
            // the given executor once the future completes.
            camera.cameraControl?.enableTorch(on)?.let {
                it.addListener(Runnable {
                    updateTorchState(
                        it,
                        this
                    )
                }, executor)
            }
        } else torchOn = false
    }

    /**
     * Maps the device's advertised AWB modes to lowercase names in the characteristic's order;
     * modes with no case here, such as auto and off, are dropped.
     */
    fun getWhiteBalanceModes(): Array<String> {
        return camera.cameraInfo?.run {
            val supportedWhiteBalanceModes = mutableListOf<String>()
            // A missing characteristic skips the loop, and missing camera info falls to the elvis
            // branch, both giving an empty array.
            Camera2CameraInfo.from(this)
                .getCameraCharacteristic(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES)
                ?.forEach { mode: Int ->
                when(mode) {
                    CameraCharacteristics.CONTROL_AWB_MODE_DAYLIGHT ->
                        supportedWhiteBalanceModes += "daylight"
                    CameraCharacteristics.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT ->
                        supportedWhiteBalanceModes += "cloudy-daylight"
                    CameraCharacteristics.CONTROL_AWB_MODE_TWILIGHT ->
                        supportedWhiteBalanceModes += "twilight"
                    CameraCharacteristics.CONTROL_AWB_MODE_FLUORESCENT ->
                        supportedWhiteBalanceModes += "fluorescent"
                    CameraCharacteristics.CONTROL_AWB_MODE_INCANDESCENT ->
                        supportedWhiteBalanceModes += "incandescent"
                    CameraCharacteristics.CONTROL_AWB_MODE_WARM_FLUORESCENT ->
                        supportedWhiteBalanceModes += "warm-fluorescent"
                    CameraCharacteristics.CONTROL_AWB_MODE_SHADE ->
                        supportedWhiteBalanceModes += "shade"
                }
            }
            supportedWhiteBalanceModes.toTypedArray()
        } ?: emptyArray<String>()
    }

    /**
     * Requires support for both AE lock and AWB lock; a missing characteristic counts as
     * unsupported, and any exception from the interop lookup gives false.
     */
    override fun isAeAwbLockAvailable(): Boolean {
        return try {
            camera.cameraInfo?.let { cameraInfo ->
                Camera2CameraInfo.from(cameraInfo)?.run {
                    val aeLockAvailable = getCameraCharacteristic(
                        CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE)
                            ?: false

                    val awbLockAvailable = getCameraCharacteristic(
                        CameraCharacteristics.CONTROL_AWB_LOCK_AVAILABLE)
                            ?: false

                    aeLockAvailable && awbLockAvailable
                }
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Reads the lock keys from the option set last given to Camera2CameraControl, so it reports
     * what setAeAwbLock requested rather than a capture result; missing keys count as unlocked.
     */
    override fun isAeAwbLocked(): Boolean {
        camera.cameraControl?.run {
            try {
                val captureRequest = Camera2CameraControl.from(this)
                val aeState = captureRequest.captureRequestOptions
                    .getCaptureRequestOption(CaptureRequest.CONTROL_AE_LOCK) ?: false
                val awbState = captureRequest.captureRequestOptions
                    .getCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK) ?: false
                return aeState && awbState
            } catch (e: Exception) {
                return false
            }
        }
        return false
    }

    /**
     * Hardware levels in [supportedLevels] always count as AWB capable; any other level
     * must report at least one available AWB mode.
     */
    override fun isAwbSupported(): Boolean {
        if (getHardwareLevel() !in ConfigConstants.getSupportedLevels()) {
            val isAwbAvailable = camera.cameraInfo?.let {
                Camera2CameraInfo.from(it)
                    .getCameraCharacteristic(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES)?.isNotEmpty()
            } ?: false
            if (!isAwbAvailable) return false
        }
        return true
    }

    /**
     * Falls back to 0 when camera info or the characteristic is missing.
     */
    override fun getHardwareLevel(): Int {
        return camera.cameraInfo?.run {
            Camera2CameraInfo.from(this)
                .getCameraCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
        } ?: 0
    }

    /**
     * Sets AE and AWB lock together to the same value; setCaptureRequestOptions replaces the whole
     * interop option set, so the latest call of this or applySettings decides which interop keys
     * are active.
     */
    override fun setAeAwbLock(
        lock: Boolean
    ) {
        camera.cameraControl?.run {
            val captureRequest = Camera2CameraControl.from(this)
            captureRequest.setCaptureRequestOptions(CaptureRequestOptions.Builder()
                .setCaptureRequestOption(CaptureRequest.CONTROL_AE_LOCK, lock)
                .setCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK, lock)
                .build())
        }
    }

    /**
     * Records the baseline before the equality check, so a startChallenge call refreshes it even
     * when the settings are unchanged. Supported hardware levels put exposure, white balance gains
     * and focus into one builder. Other levels set exposure compensation directly and put only an
     * AWB mode in the builder. All builder options go out in one setCaptureRequestOptions call,
     * and any exception is logged rather than thrown.
     */
    override fun applySettings(
        settings: CaptureSettings,
        params: CaptureParams
    ) {
        if (settings.startChallenge) {
            // Read before any exposure change made here, so it holds the index in effect when the
            // challenge starts.
            defaultExposureIndex = camera.cameraInfo.exposureState.getExposureCompensationIndex()
            captureParams = params
        }
        // prevents CaptureRequest from updating if the state is unchanged
        if (captureSettings == settings) return
        captureSettings = settings
        try {
            val captureRequest = Camera2CameraInfo.from(camera.cameraInfo)
            val captureRequestControl = Camera2CameraControl.from(camera.cameraControl)
            // The hardware level is read again here, defaulting to 0 when absent.
            CaptureRequestOptions.Builder().run {
                (captureRequest.getCameraCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                    ?: 0)
                    .let { hardwareLevel: Int ->
                        if (hardwareLevel in ConfigConstants.getSupportedLevels()) {
                            applySensorExposure(captureRequest, this, settings.level)
                            applyWhiteBalanceGains(this, settings.whiteBalance)
                            applyFocusDistance(captureRequest, this, settings.distance)
                        } else {
                            // Applied at once through CameraControl rather than the builder, so it
                            // is not part of the option set built below.
                            applyExposureCompensation(camera, settings.level)
                            applyWhiteBalanceMode(captureRequest, this, settings.whiteBalance)
                        }
                    }
                captureRequestControl.setCaptureRequestOptions(build())
            }
       } catch (e: Exception) {
           Log.printStackTrace(e)
        }
    }

    /**
     * Works in compensation index steps: AUTO and DEFAULT return to defaultExposureIndex, while
     * the other levels jump to the ends of the range. Example: range -12..12 with a step of 1/6
     * EV; OVER_EXPOSED sets index 12 and logs 2.0. An index outside the range is skipped, and
     * unsupported compensation does nothing.
     */
    fun applyExposureCompensation(
        camera: Camera,
        exposure: ExposureLevel
    ) {
        val exposureState = camera.cameraInfo.exposureState
        if (exposureState.isExposureCompensationSupported) {
            val range = exposureState.getExposureCompensationRange()
            val index = when (exposure) {
                ExposureLevel.AUTO   -> defaultExposureIndex
                ExposureLevel.DEFAULT -> defaultExposureIndex
                ExposureLevel.UNDER_EXPOSED -> range.lower
                ExposureLevel.OVER_EXPOSED -> range.upper
            }
            if (range.contains(index)) {
                camera.cameraControl.setExposureCompensationIndex(index).also {
                    Log.d(TAG, "Exposure Value: ${index * exposureState
                        .getExposureCompensationStep().toFloat()}")
                }
            }
        }
    }

    /**
     * Applies auto exposure for [ExposureLevel.AUTO], otherwise a manual exposure time and
     * sensitivity derived from [captureParams].
     *
     * @param captureRequestOptions builder for applying specific keys to [CaptureRequest]
     */
    fun applySensorExposure(
        captureRequest: Camera2CameraInfo,
        captureRequestOptions: CaptureRequestOptions.Builder,
        exposure: ExposureLevel
    ) {
        // Null when the device reports no sensitivity range, in which case OVER_EXPOSED and
        // UNDER_EXPOSED set no ISO.
        val sensitivityRange = captureRequest.getCameraCharacteristic(
            CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE)
        val aeMode: Int
        var exposureTime: Number?
        var iso: Number?
        when (exposure) {
            // auto applies optimal exposure by cameras firmware
            ExposureLevel.AUTO -> {
                aeMode = CameraMetadata.CONTROL_AE_MODE_ON
                exposureTime = null
                iso = null
            }
            ExposureLevel.DEFAULT -> {
                aeMode = CameraMetadata.CONTROL_AE_MODE_OFF
                exposureTime = captureParams.shutterSpeedInNs
                iso = captureParams.iso
            }
            // increase duration of exposure time (capture light in a longer time period)
            ExposureLevel.OVER_EXPOSED -> {
                aeMode = CameraMetadata.CONTROL_AE_MODE_OFF
                // Example: a recorded 10,000,000 ns becomes 30,000,000 ns, paired with the highest
                // ISO.
                exposureTime = (captureParams.shutterSpeedInNs * 3.0f).toLong()
                iso = sensitivityRange?.upper
            }
            // decrease duration of exposure time (capture light in a shorter time period)
            ExposureLevel.UNDER_EXPOSED -> {
                aeMode = CameraMetadata.CONTROL_AE_MODE_OFF
                // Example: a recorded 10,000,000 ns becomes 100,000 ns, paired with the lowest
                // ISO.
                exposureTime = (captureParams.shutterSpeedInNs * 0.01f).toLong()
                iso = sensitivityRange?.lower
            }
        }
        captureRequestOptions.setCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE, aeMode)
        // Null values leave the key unset, so AUTO only switches AE on.
        exposureTime?.let { captureRequestOptions
            .setCaptureRequestOption(CaptureRequest.SENSOR_EXPOSURE_TIME,
                it.toLong())
        }
        iso?.let { captureRequestOptions
            .setCaptureRequestOption(CaptureRequest.SENSOR_SENSITIVITY, it.toInt())
        }
        // Every path, manual ones included, also requests the start of an AE precapture sequence.
        captureRequestOptions.setCaptureRequestOption(
            CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
            CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START)
    }

    /**
     * For the tinted levels, picks from the device's mode list by a fixed position modulo its
     * size, so with fewer than six modes some levels share a mode. Example: modes [A, B, C] give
     * BLUE 4 % 3 = 1, mode B, the same as RED_GREEN. The single-AUTO fallback list keeps the
     * modulo from dividing by zero.
     */
    fun applyWhiteBalanceMode(
        captureRequest: Camera2CameraInfo,
        captureRequestOptions: CaptureRequestOptions.Builder,
        whiteBalance: WhiteBalance
    ) {
        // the color levels cycle through the device's AWB modes other than auto and off
        val supportedModes = captureRequest
            .getCameraCharacteristic(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES)
            ?.filter { it != CameraMetadata.CONTROL_AWB_MODE_AUTO
                    && it != CameraMetadata.CONTROL_AWB_MODE_OFF }
            ?.ifEmpty { listOf(CameraMetadata.CONTROL_AWB_MODE_AUTO) }
        ?: listOf(CameraMetadata.CONTROL_AWB_MODE_AUTO)

        val selectedIndex = when (whiteBalance) {
            WhiteBalance.AUTO -> CameraMetadata.CONTROL_AWB_MODE_AUTO
            WhiteBalance.DEFAULT -> CameraMetadata.CONTROL_AWB_MODE_AUTO
            WhiteBalance.RED -> supportedModes[(0 % supportedModes.size)]
            WhiteBalance.RED_GREEN -> supportedModes[(1 % supportedModes.size)]
            WhiteBalance.GREEN -> supportedModes[(2 % supportedModes.size)]
            WhiteBalance.GREEN_BLUE -> supportedModes[(3 % supportedModes.size)]
            WhiteBalance.BLUE -> supportedModes[(4 % supportedModes.size)]
            WhiteBalance.BLUE_RED -> supportedModes[(5 % supportedModes.size)]
        }
        captureRequestOptions.setCaptureRequestOption(CaptureRequest.CONTROL_AWB_MODE,
            selectedIndex)
    }

    /**
     * [WhiteBalance.AUTO] turns AWB on. Any other value turns AWB off and applies color
     * correction: the recorded gains and transform for [WhiteBalance.DEFAULT], otherwise a
     * transform built from the gain preset of the white balance.
     */
    fun applyWhiteBalanceGains(
        captureRequestOptions: CaptureRequestOptions.Builder,
        whiteBalance: WhiteBalance
    ) {
        // DEFAULT and AUTO return early, so the gain matrix below is built only for the six tinted
        // values; its DEFAULT and AUTO branches only keep the when exhaustive.
        when (whiteBalance) {
            WhiteBalance.DEFAULT -> {
                captureRequestOptions.setCaptureRequestOption(CaptureRequest.CONTROL_AWB_MODE,
                    CameraMetadata.CONTROL_AWB_MODE_OFF)
                    .setCaptureRequestOption(
                    CaptureRequest.COLOR_CORRECTION_MODE,
                    CameraMetadata.COLOR_CORRECTION_MODE_TRANSFORM_MATRIX)
                // restore config from last recorded color correction gains and transform
                captureParams.rggbChannelVector?.let {
                    // Recorded values are optional; a null one leaves that key unset.
                    captureRequestOptions.setCaptureRequestOption(
                        CaptureRequest.COLOR_CORRECTION_GAINS, it)
                }
                captureParams.colorSpaceTransform?.let {
                    captureRequestOptions.setCaptureRequestOption(
                        CaptureRequest.COLOR_CORRECTION_TRANSFORM, it)
                }
                return
            }
            WhiteBalance.AUTO -> {
                captureRequestOptions.setCaptureRequestOption(CaptureRequest.CONTROL_AWB_MODE,
                    CameraMetadata.CONTROL_AWB_MODE_AUTO)
                return
            }
            else -> {
            }
        }
        // first, second and third of the preset are used as the R, G and B gain factors.
        val gains = when (whiteBalance) {
            WhiteBalance.BLUE_RED   -> ConfigConstants.magentaTint
            WhiteBalance.BLUE       -> ConfigConstants.blueTint
            WhiteBalance.GREEN_BLUE -> ConfigConstants.azureTint
            WhiteBalance.GREEN      -> ConfigConstants.greenTint
            WhiteBalance.RED_GREEN  -> ConfigConstants.orangeTint
            WhiteBalance.RED       -> ConfigConstants.redTint

            WhiteBalance.DEFAULT    -> ConfigConstants.neutralTint
            WhiteBalance.AUTO       -> ConfigConstants.neutralTint
        }
        val max = 256f

        // Gains are scaled to 256ths and truncated: a gain of 1.5 becomes 384, giving 384/256 on
        // the diagonal.
        val gain0 = (gains.first.toFloat() * max)
        val gain1 = (gains.second.toFloat() * max)
        val gain2 = (gains.third.toFloat() * max)
        // diagonal 3x3 matrix of (numerator, denominator) pairs scaling R, G and B by the gains
        val gainsCorrectionMatrix = intArrayOf(
            gain0.toInt(), 256, 0, 256, 0, 256,
            0, 256, gain1.toInt(), 256, 0, 256,
            0, 256, 0, 256, gain2.toInt(), 256
        )
        // Unlike the DEFAULT path, no COLOR_CORRECTION_GAINS are set here; only the transform
        // carries the tint.
        captureRequestOptions.setCaptureRequestOption(CaptureRequest.CONTROL_AWB_MODE,
            CameraMetadata.CONTROL_AWB_MODE_OFF)
            .setCaptureRequestOption(
                CaptureRequest.COLOR_CORRECTION_MODE,
                CameraMetadata.COLOR_CORRECTION_MODE_TRANSFORM_MATRIX)
            .setCaptureRequestOption(
                CaptureRequest.COLOR_CORRECTION_TRANSFORM,
                ColorSpaceTransform(gainsCorrectionMatrix))
    }

    /**
     * Starts from AF off with no distance. The manual levels set only a distance scaled from
     * captureParams.lensDistance; LENS_FOCUS_DISTANCE is in diopters, so larger values focus
     * closer. Example: a recorded 1.5 gives 3.0 for CLOSE_UP and 6.0 for TAPE_MEASURE. AUTO
     * chooses an AF mode and sets no distance.
     */
    fun applyFocusDistance(
        captureRequest: Camera2CameraInfo,
        captureRequestOptions: CaptureRequestOptions.Builder,
        lensDistance: LensDistance
    ) {
        // Missing AF modes give an empty array, so AUTO keeps AF off.
        val afModes = captureRequest
            .getCameraCharacteristic(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
        ?: IntArray(0)

        var afMode = CameraMetadata.CONTROL_AF_MODE_OFF
        var focusDistance: Number? = null
        when (lensDistance) {
            // close-up and tape measure scale the recorded focus distance with autofocus off
            LensDistance.CLOSE_UP -> {
                focusDistance = 2.0f * captureParams.lensDistance
            }
            LensDistance.TAPE_MEASURE -> {
                focusDistance = 4.0f * captureParams.lensDistance
            }
            // prefer the recorded AF mode, then the continuous modes, then single auto focus
            LensDistance.AUTO  -> {
                // If none of the candidates is listed, afMode stays OFF and no distance is set.
                val focusMode = captureParams.afMode
                if (focusMode in afModes) {
                    afMode = focusMode
                } else if (CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE in afModes) {
                    afMode = CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                } else if (CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO in afModes) {
                    afMode = CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO
                } else if (CameraMetadata.CONTROL_AF_MODE_AUTO in afModes) {
                    afMode = CameraMetadata.CONTROL_AF_MODE_AUTO
                }
            }
            // restore the recorded focus distance with autofocus off
            LensDistance.DEFAULT ->  {
                focusDistance = captureParams.lensDistance
            }
        }
        captureRequestOptions.setCaptureRequestOption(CaptureRequest.CONTROL_AF_MODE, afMode)
        // Converted to Float, the type LENS_FOCUS_DISTANCE takes.
        focusDistance?.let { captureRequestOptions.setCaptureRequestOption(
            CaptureRequest.LENS_FOCUS_DISTANCE, it.toFloat()) }

        // single auto focus starts a focus scan through the trigger
        if (afMode == CameraMetadata.CONTROL_AF_MODE_AUTO) {
            captureRequestOptions.setCaptureRequestOption(CaptureRequest.CONTROL_AF_TRIGGER,
                CameraMetadata.CONTROL_AF_TRIGGER_START)
        }
    }

    companion object {
        private const val TAG = "DefaultCameraX"

        /**
         * Blocks on the future only to log a failure. torchOn is then read from the camera's torch
         * state whether or not the request succeeded. As the listener from setTorchEnabled, it
         * runs after the future completes, so get() returns at once.
         */
        fun updateTorchState(future: ListenableFuture<Void>, controller: CameraXController) {
            try {
                future.get()
            } catch (e: Exception) {
                Log.d(TAG, e)
            }
            controller.torchOn = controller.camera.cameraInfo?.torchState?.value == TorchState.ON
        }
    }
}
