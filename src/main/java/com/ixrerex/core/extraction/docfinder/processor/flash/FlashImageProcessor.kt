/*
 * Runs one flash-lit capture as a state machine, one frame per call. Before the image starts, it
 * waits out the cool-down or waits for the flash to go off, and then reports Finished. Once the
 * image starts, it asks for the flash on. When the picture is due, it takes the picture only if
 * the frame reports the flash as lit. Otherwise it restarts, up to three times, and then skips.
 * After a TakePicture result, the next frame starts the cool-down and requests the flash off.
 */
package com.ixrerex.core.extraction.docfinder.processor.flash

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.data.document.CornerPoints
import com.ixrerex.core.processor.CornerPointImageProcessorInterface
import com.ixrerex.core.processor.ProcessorImage
import com.ixrerex.core.processor.ProcessorState
import com.ixrerex.core.processor.SingleImageProcessorBase
import com.ixrerex.core.processor.flash.FlashProcessorConfig
import com.ixrerex.sdk.enums.IxrerexFlashState

internal class FlashImageProcessor(config: FlashProcessorConfig) :
    SingleImageProcessorBase<FlashProcessorConfig, ProcessorImage.FlashImage>(config),
    CornerPointImageProcessorInterface {

    /**
     * Restarts left before Skip. It is set back to 3 on reset and after each picture, so an unlit
     * image gets three restarts and the fourth unlit frame skips it.
     */
    private var retryCount = 3

    override fun checkRequirements(cameraSettings: CameraSettings): Boolean {
        // Only cameras that report a flash can run this processor.
        return cameraSettings.capabilities.hasFlash
    }

    override fun reset() {
        super.reset()
        retryCount = 3
    }

    override fun process(
        bitmap: Bitmap,
        extractionArea: Rect,
        metadata: Frame.Metadata,
        corners: CornerPoints
    ): ProcessorState {
        // After a picture was requested, start the cool-down and turn the flash off
        currentState = when {
            currentState is ProcessorState.TakePicture -> {
                startCoolDown()
                FlashProcessorState.Flash(IxrerexFlashState.OFF)
            }

            // If image hasn't started, ensure that flash state cooled down - or flash is already on - and skip image finish advertisement
            !imageStarted
                    && (shouldCoolDown(config.coolDownTime) || metadata.isFlashOn) -> ProcessorState.Processing
            // This branch is reached only when there is no cool-down and the flash is off, so
            // every unstarted frame ends as Processing or Finished.
            !imageStarted && !metadata.isFlashOn -> ProcessorState.Finished()

            // If image has started, turn on flash and send picture request
            imageStarted && shouldStart() -> FlashProcessorState.Flash(IxrerexFlashState.ON)
            imageStarted && shouldTakePicture() -> {
                if (metadata.isFlashOn) {
                    // Clearing imageStarted sends later frames, after the cool-down frame, through
                    // the not-started branches above.
                    imageStarted = false
                    retryCount = 3
                    ProcessorState.TakePicture()
                } else if (retryCount > 0) {
                    retryCount--
                    resetStart()
                    shouldStart()
                    ProcessorState.Processing
                } else {
                    ProcessorState.Skip
                }
            }

            else -> ProcessorState.Processing
        }

        return currentState
    }
}
