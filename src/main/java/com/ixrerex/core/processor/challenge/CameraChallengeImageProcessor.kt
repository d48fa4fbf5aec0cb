/*
 * Drives a camera challenge over a list of challenge images, measuring every preview bitmap and
 * choosing the next processor state. process stores each frame's average color and fast standard
 * deviation in the shared challengeResult, then runs a cycle per image. It applies the image's
 * capture settings and holds still until readings move away from the first recorded frame. It then
 * takes or skips the picture, resets the changed setting to its default, and cools down until
 * readings return near that first frame. checkRequirements copies the capabilities that process
 * consults; until it runs, the defaults of CameraChallengeResult apply.
 */
package com.ixrerex.core.processor.challenge

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import com.ixrerex.android.renderscript.Toolkit
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.CaptureSettings
import com.ixrerex.commons.camera.ExposureLevel
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.LensDistance
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.camera.WhiteBalance
import com.ixrerex.commons.log.Log
import com.ixrerex.core.processor.MultiImageProcessorBase
import com.ixrerex.core.processor.ProcessorImage
import com.ixrerex.core.processor.ProcessorParameterInterface
import com.ixrerex.core.processor.ProcessorState

internal class CameraChallengeImageProcessor(
    config: CameraChallengeProcessorConfig
) : MultiImageProcessorBase<CameraChallengeProcessorConfig, ProcessorImage.ChallengeImage>(config) {

    /**
     * Every processed frame is appended here, and this same object is handed out in the Finished
     * state, so it holds the whole run until reset clears its frames.
     */
    val challengeResult = CameraChallengeResult(config.cameraChallengeData.classifier)

    /**
     * Only the first non-AUTO setting of the current image counts, checked in the order exposure
     * level, lens distance, white balance; the returned settings put that one back to its default.
     * An image with all three on AUTO gets plain CaptureSettings().
     */
    fun buildCaptureSettings(): CaptureSettings {
        return when {
            image.settings.level != ExposureLevel.AUTO -> {
                CaptureSettings(ExposureLevel.DEFAULT)
            }
            image.settings.distance != LensDistance.AUTO -> {
                CaptureSettings(distance = LensDistance.DEFAULT)
            }
            image.settings.whiteBalance != WhiteBalance.AUTO -> {
                CaptureSettings(whiteBalance = WhiteBalance.DEFAULT)
            }
            else -> {
                CaptureSettings()
            }
        }
    }

    /**
     * Frame 0 is the baseline for every cool-down and setup check; process appends the current
     * frame before checking, so on the very first call a frame is compared with itself.
     */
    val firstFrame: CameraChallengeFrame? get() = challengeResult.frames.getOrNull(0)

    /**
     * Never rejects a camera; it only stores a copy of the capabilities, whose flags decide below
     * whether an adjustment is measured or simply counted as reached.
     */
    override fun checkRequirements(cameraSettings: CameraSettings): Boolean {
        challengeResult.capabilities = cameraSettings.capabilities.copy()
        return true
    }

    override fun process(
        bitmap: Bitmap,
        extractionArea: Rect,
        metadata: Frame.Metadata,
        parameterInterface: ProcessorParameterInterface?
    ): ProcessorState {
        // These stay 0 if the Toolkit call throws, so a failed measurement is still recorded as a
        // frame with color 0 and zero deviation.
        var deviation = 0.0
        var color = 0
        var colorTime = 0L
        var deviationTime = 0L

        try {
            Toolkit().use {
                // Each measurement is timed separately in wall-clock milliseconds, and both times
                // are stored with the frame.
                colorTime = System.currentTimeMillis()
                color = it.averageColor(bitmap)
                colorTime = System.currentTimeMillis() - colorTime

                deviationTime = System.currentTimeMillis()
                deviation = it.standardDeviationFast(bitmap)
                deviationTime = System.currentTimeMillis() - deviationTime
            }
        } catch (e: Exception) {
            // Errors are only logged; the frame is still built with whatever values were set
            // before the failure.
            Log.printStackTrace(e)
        }

        // Every frame starts as SETUP; the branches below change it to COOL_DOWN or IMAGE_TAKEN
        // where they apply.
        val frame = CameraChallengeFrame(
            image.classifier,
            color,
            colorTime,
            deviation,
            deviationTime,
            image.settings,
            metadata,
            CameraChallengeState.SETUP
        )
        challengeResult.frames.add(frame)

        // The previous call returned TakePicture or Skip, and the take-picture branch below clears
        // imageStarted, so this frame starts the cool down and the camera is told to restore the
        // changed setting.
        val state: ProcessorState = if(!imageStarted && (currentState is ProcessorState.TakePicture || currentState is ProcessorState.Skip)) {
            frame.state = CameraChallengeState.COOL_DOWN
            frame.settings = buildCaptureSettings()

            startCoolDown()
            CameraChallengeProcessorState.ApplyCaptureSettings(buildCaptureSettings())
        } else {
            if(!imageStarted && shouldCoolDown(image.holdStillTime)) {
                // true when the cool down can end for this frame
                val coolDownDone = when {
                    image.settings.level != ExposureLevel.AUTO -> {
                        firstFrame?.let {
                            val prevColor = it.color
                            // Brightness is the integer mean of the three channels, e.g. (10, 10,
                            // 11) gives 10.
                            val prevBrightness =
                                (Color.red(prevColor) + Color.green(prevColor) + Color.blue(
                                    prevColor
                                )) / 3

                            val currColor = frame.color
                            val currBrightness =
                                (Color.red(currColor) + Color.green(currColor) + Color.blue(
                                    currColor
                                )) / 3

                            if (challengeResult.capabilities.canAdjustExposure) {
                                // Example: with first brightness 100 and coolDownThreshold 0.1,
                                // the cool down ends at brightness 110 or less for OVER_EXPOSED,
                                // or 90 or more for UNDER_EXPOSED.
                                when (image.settings.level) {
                                    ExposureLevel.OVER_EXPOSED -> {
                                        currBrightness <= (prevBrightness * (1.0 + image.coolDownThreshold))
                                    }
                                    ExposureLevel.UNDER_EXPOSED -> {
                                        currBrightness >= (prevBrightness * (1.0 - image.coolDownThreshold))
                                    }
                                    else -> {
                                        false
                                    }
                                }
                            } else {
                                // Without the capability the comparison is skipped and the cool
                                // down counts as done.
                                true
                            }
                        } ?: false
                    }
                    image.settings.distance != LensDistance.AUTO -> {
                        firstFrame?.let {
                            if (challengeResult.capabilities.canAdjustFocus) {
                                // Sharpness must come back near the baseline: first deviation 40
                                // with threshold 0.25 needs at least 30.
                                frame.deviation >= (it.deviation * (1.0 - image.coolDownThreshold))
                            } else {
                                true
                            }
                        } ?: false
                    }
                    image.settings.whiteBalance != WhiteBalance.AUTO -> {
                        firstFrame?.let {
                            val prevColor = it.color
                            val currColor = frame.color

                            if (challengeResult.capabilities.canAdjustWhiteBalance) {
                                // Every channel must lie within ±coolDownThreshold of the baseline
                                // channel, e.g. baseline red 200 with 0.1 accepts red from 180 to
                                // 220.
                                Color.red(currColor) >= Color.red(prevColor) * (1.0f - image.coolDownThreshold) &&
                                    Color.red(currColor) <= Color.red(prevColor) * (1.0f + image.coolDownThreshold) &&
                                    Color.green(currColor) >= Color.green(prevColor) * (1.0f - image.coolDownThreshold) &&
                                    Color.green(currColor) <= Color.green(prevColor) * (1.0f + image.coolDownThreshold) &&
                                    Color.blue(currColor) >= Color.blue(prevColor) * (1.0f - image.coolDownThreshold) &&
                                    Color.blue(currColor) <= Color.blue(prevColor) * (1.0f + image.coolDownThreshold)
                            } else {
                                true
                            }
                        } ?: false
                    }
                    else -> {
                        // no specific value was set
                        false
                    }
                }

                // This early return skips the final currentState assignment, so it sets the state
                // itself.
                if (!coolDownDone) {
                    frame.state = CameraChallengeState.COOL_DOWN
                    frame.settings = buildCaptureSettings()

                    return ProcessorState.CoolDown(image.holdStillTime).also {
                        currentState = it
                    }
                }
            }

            // The cool down is over and no image remains, so the challenge ends and
            // challengeResult is delivered under the batch id.
            if (!imageStarted && nextImage == null) {
                frame.state = CameraChallengeState.COOL_DOWN
                frame.settings = buildCaptureSettings()

                ProcessorState.Finished(BATCH_ID, challengeResult)
            } else if (!imageStarted && nextImage != null || imageStarted && shouldStart()) {
                if(!imageStarted) {
                    frame.state = CameraChallengeState.COOL_DOWN
                    frame.settings = buildCaptureSettings()

                    moveToNextImage()
                }
                // image is read after moveToNextImage, so this tests whichever image is current
                // now; only the last one gets startChallenge set before its settings are applied.
                if(image == images.last()) {
                    image.settings.startChallenge = true
                }

                startHoldStill()
                CameraChallengeProcessorState.ApplyCaptureSettings(image.settings)
            } else {
                if(imageStarted && shouldHoldStill(image.holdStillTime)) {
                    // true when holding still can stop and a picture may be taken
                    val settingsApplied = when {
                        image.settings.level != ExposureLevel.AUTO -> {
                            firstFrame?.let {
                                val prevColor = it.color
                                val prevBrightness =
                                    (Color.red(prevColor) + Color.green(prevColor) + Color.blue(
                                        prevColor
                                    )) / 3

                                val currColor = frame.color
                                val currBrightness =
                                    (Color.red(currColor) + Color.green(currColor) + Color.blue(
                                        currColor
                                    )) / 3

                                if (challengeResult.capabilities.canAdjustExposure) {
                                    // Setup counts as reached once brightness leaves the
                                    // setupThreshold band, the opposite of the cool-down test:
                                    // first brightness 100 with setupThreshold 0.2 needs more than
                                    // 120 for OVER_EXPOSED or less than 80 for UNDER_EXPOSED.
                                    when (image.settings.level) {
                                        ExposureLevel.OVER_EXPOSED -> {
                                            currBrightness > (prevBrightness * (1.0 + image.setupThreshold))
                                        }
                                        ExposureLevel.UNDER_EXPOSED -> {
                                            currBrightness < (prevBrightness * (1.0 - image.setupThreshold))
                                        }
                                        else -> {
                                            false
                                        }
                                    }
                                } else {
                                    true
                                }
                            } ?: false
                        }
                        image.settings.distance != LensDistance.AUTO -> {
                            firstFrame?.let {
                                if (challengeResult.capabilities.canAdjustFocus) {
                                    // A focus change shows as a drop in deviation: baseline 40
                                    // with setupThreshold 0.25 needs a value below 30.
                                    frame.deviation < (it.deviation * (1.0 - image.setupThreshold))
                                } else {
                                    true
                                }
                            } ?: false
                        }
                        image.settings.whiteBalance != WhiteBalance.AUTO -> {
                            firstFrame?.let {
                                val prevColor = it.color
                                val currColor = frame.color

                                if (challengeResult.capabilities.canAdjustWhiteBalance) {
                                    // This negates the band check, so any one channel outside
                                    // ±setupThreshold of the baseline counts as applied.
                                    !(Color.red(currColor) >= Color.red(prevColor) * (1.0f - image.setupThreshold) &&
                                        Color.red(currColor) <= Color.red(prevColor) * (1.0f + image.setupThreshold) &&
                                        Color.green(currColor) >= Color.green(prevColor) * (1.0f - image.setupThreshold) &&
                                        Color.green(currColor) <= Color.green(prevColor) * (1.0f + image.setupThreshold) &&
                                        Color.blue(currColor) >= Color.blue(prevColor) * (1.0f - image.setupThreshold) &&
                                        Color.blue(currColor) <= Color.blue(prevColor) * (1.0f + image.setupThreshold))
                                } else {
                                    true
                                }
                            } ?: false
                        }
                        else -> {
                            // no specific value was set
                            false
                        }
                    }

                    // Until the change shows, the frame stays Processing, and this early return
                    // sets currentState itself.
                    if (!settingsApplied) {
                        return ProcessorState.Processing.also {
                            currentState = it
                        }
                    }
                }

                // Clearing imageStarted sends the next call into the cool-down branch at the top,
                // because the returned TakePicture or Skip becomes currentState.
                if (shouldTakePicture()) {
                    imageStarted = false
                    frame.state = CameraChallengeState.IMAGE_TAKEN

                    // The challenge data's takePicture flag chooses between a real 64 by 64
                    // capture and moving on with Skip.
                    if((config as CameraChallengeProcessorConfig).cameraChallengeData.takePicture) {
                        ProcessorState.TakePicture(
                            BATCH_ID,
                            outputSize = Size(64, 64)
                        )
                    } else {
                        ProcessorState.Skip
                    }
                } else {
                    ProcessorState.Processing
                }
            }
        }

        // Every path that does not return early stores its state here, so the next call can tell
        // whether a picture was just taken.
        currentState = state
        return state
    }

    /**
     * Only the frames are cleared; capabilities keep the last copy, and the next processed frame
     * becomes the new baseline.
     */
    override fun reset() {
        super.reset()
        challengeResult.frames.clear()
    }

    companion object {
        const val BATCH_ID = "CAMERA_CHALLENGE"
    }
}
