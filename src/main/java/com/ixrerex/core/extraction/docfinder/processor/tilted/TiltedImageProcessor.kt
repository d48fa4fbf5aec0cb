/*
 * Guides the user through a series of tilted captures measured against a reference frame, one
 * frame per call. The first aligned frame with valid corners returns ReferenceCorners, and the
 * next frame records its aspect ratio. After that, each frame is checked for alignment, and its
 * tilt is computed against that ratio and compared with the current image's tilt range. The result
 * is a Tilt hint, HoldStill, TakePicture or Skip. After a picture or skip, the processor moves to
 * the next image; when none is left, it turns the flash off if needed and finishes the TILT batch.
 */
package com.ixrerex.core.extraction.docfinder.processor.tilted

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.ImageMetadata
import com.ixrerex.core.data.document.CornerPoints
import com.ixrerex.core.extraction.docfinder.calculator.DocumentTiltCalculator
import com.ixrerex.core.extraction.docfinder.calculator.DocumentTiltCalculatorInterface
import com.ixrerex.core.extraction.docfinder.calculator.TiltDirection
import com.ixrerex.core.processor.MultiImageProcessorBase
import com.ixrerex.core.processor.ProcessorImage
import com.ixrerex.core.processor.ProcessorState
import com.ixrerex.core.processor.alignment.AlignmentConfig
import com.ixrerex.core.processor.alignment.AlignmentProcessorInterface
import com.ixrerex.core.processor.alignment.AlignmentProcessorState
import com.ixrerex.core.processor.tilted.TiltedProcessorConfig
import com.ixrerex.sdk.enums.IxrerexFlashState

internal class TiltedImageProcessor(
    config: TiltedProcessorConfig,
    private val alignmentConfig: AlignmentConfig,
    private val tiltCalculator: DocumentTiltCalculatorInterface = DocumentTiltCalculator()
) : MultiImageProcessorBase<TiltedProcessorConfig, ProcessorImage.TiltedImage>(config),
    AlignmentProcessorInterface {

    companion object {
        const val BATCH_ID = "TILT"
    }

    /**
     * Aspect ratio of the reference corners. It stays null until the frame after a
     * ReferenceCorners result, and reset clears it so the reference is requested again.
     */
    private var referenceAspectRatio: Float? = null

    override fun checkRequirements(cameraSettings: CameraSettings): Boolean {
        // No camera capability is needed.
        return true
    }

    override fun reset() {
        super.reset()
        referenceAspectRatio = null
    }

    override fun process(
        bitmap: Bitmap,
        extractionArea: Rect,
        metadata: Frame.Metadata,
        corners: CornerPoints
    ): ProcessorState {
        var moveToNext = false

        when {
            // After a picture or a skip, move on to the next image - or turn the flash off / finish if none is left
            currentState is ProcessorState.TakePicture
                    || currentState is ProcessorState.Skip -> {
                // With no next image the batch ends, first through a flash-off request when the
                // last image used flash. Otherwise the move to the next image waits until after
                // the flash check below.
                val nextState = when {
                    currentImage.flash && nextImage == null -> TiltedProcessorState.Flash(
                        IxrerexFlashState.OFF
                    )

                    nextImage == null -> ProcessorState.Finished(BATCH_ID)
                    else -> null
                }
                if (nextState != null) {
                    currentState = nextState
                    return nextState
                }
                moveToNext = true
            }
        }

        // A Flash state lasts one frame: the next frame clears imageStarted so the request is not
        // repeated. The exception is a flash-off request with no remaining image and no started
        // image, which finishes the batch.
        if (currentState is TiltedProcessorState.Flash) {
            // Finish if the flash was turned off and there is no next image
            if (!imageStarted && nextImage == null && (currentState as TiltedProcessorState.Flash).requestedState == IxrerexFlashState.OFF) {
                currentState = ProcessorState.Finished(BATCH_ID)
                return currentState
            } else {
                imageStarted = false
            }
        }

        if (moveToNext) {
            moveToNextImage()
        }

        // Invalid corners restart any hold-still timing and ask the user to center the document.
        if (!corners.isValid()) {
            resetHoldStillTimestamp()
            currentState = AlignmentProcessorState.CenterId
            return currentState
        }

        // While reference corners are being requested, the frame's ratio is recorded without the
        // alignment check.
        if (currentState is TiltedProcessorState.ReferenceCorners) {
            referenceAspectRatio = corners.aspectRatio
        } else {
            val alignmentState = checkDocumentPosition(
                alignmentConfig,
                corners,
                extractionArea,
                metadata.isPortrait
            )

            // Just take the alignment processors state if it is not Valid
            if (alignmentState !is AlignmentProcessorState.Valid) {
                resetHoldStillTimestamp()
                currentState = alignmentState
                return currentState
            }
        }

        // Always ask for reference corners first
        if (referenceAspectRatio == null) {
            // No tilt can be computed without a reference, so the first valid aligned frame only
            // requests one.
            currentState = TiltedProcessorState.ReferenceCorners
            return currentState
        }

        if (imageStarted) {
            // The flash request for a newly started image follows that image's flash setting.
            val flashState = if (currentImage.flash) IxrerexFlashState.ON else IxrerexFlashState.OFF
            currentState = TiltedProcessorState.Flash(flashState)
            return currentState
        }

        referenceAspectRatio?.also {
            val tilt = tiltCalculator.calculateTilt(corners, it)
            // A downward tilt is reported with its angle negated. Its target is the middle of the
            // next hold-still image's range, or of the last image's range when no upcoming image
            // holds still.
            if (tilt.verticalDirection == TiltDirection.DOWN) {
                resetHoldStillTimestamp()
                val inverseAngle = -tilt.angle
                val midWayAngle = getMedian(
                    (nextImages.firstOrNull { it.holdStillTime != 0L }
                        ?: images.last()).tiltRange.asRange()
                )
                currentState = TiltedProcessorState.Tilt(inverseAngle, midWayAngle)
                return currentState
            }

            val currentTiltRange = currentImage.tiltRange

            // Tilt angle is inside current tilt range's tolerance
            if (tilt.angle in currentTiltRange.asRange()) {
                // With a zero hold-still time, the when does nothing and the picture is taken at
                // once.
                val currentHoldStillTime = currentImage.holdStillTime
                var nextState: ProcessorState? = null

                when {
                    // Hold still logic...
                    currentHoldStillTime != 0L -> {

                        // If the current state is already HoldStill, check if it is still tilted within the range.
                        if (currentState is ProcessorState.HoldStill && tilt.angle in currentTiltRange.asRange()) {
                            // Once in HoldStill, the whole range is accepted. When shouldHoldStill
                            // returns false, nextState stays null and the picture is taken.
                            if (shouldHoldStill(currentHoldStillTime)) {
                                nextState = ProcessorState.HoldStill(currentHoldStillTime)
                            }
                            // Otherwise only hold still close to the range's median angle
                        } else {
                            val midAngle = getMedian(currentTiltRange.asRange())

                            // the tilt is within the target angle tolerance
                            if (tilt.angle in midAngle - 1..midAngle + 1 && shouldHoldStill(currentHoldStillTime)) {
                                nextState = ProcessorState.HoldStill(currentHoldStillTime)
                            } else {
                                resetHoldStillTimestamp()
                                nextState = TiltedProcessorState.Tilt(tilt.angle, midAngle)
                            }
                        }
                    }
                }

                if (nextState != null) {
                    currentState = nextState
                    return nextState
                }

                // The metadata records the measured angle and whether this frame had the flash on.
                currentState = ProcessorState.TakePicture(
                    BATCH_ID,
                    ImageMetadata.Tilted(tilt.angle, metadata.isFlashOn)
                )

                return currentState
            }

            // Skip an image without hold still time once its range is exceeded,
            // but not if this is the last image in the list, as we need at least one image.
            if (currentImage.holdStillTime == 0L && tilt.angle > currentImage.tiltRange.maxAngle && nextImage != null) {
                currentState = ProcessorState.Skip
                return currentState
            }

            resetHoldStillTimestamp()
            // Outside the range, the hint targets the next hold-still image or the last image, not
            // the current one.
            currentState = TiltedProcessorState.Tilt(
                tilt.angle,
                getMedian(
                    (nextImages.firstOrNull { it.holdStillTime != 0L }
                        ?: images.last()).tiltRange.asRange()
                )
            )
            return currentState
        }

        // If something goes wrong escape to invalid state
        currentState = AlignmentProcessorState.Invalid
        return currentState
    }
}
