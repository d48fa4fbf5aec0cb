/*
 * Runs a per-frame state machine that guides the user to hold a detected document aligned and
 * still, then asks for a picture. Each call to process checks the frame's corners, position, shape
 * and movement in order, resets the hold-still timer on any failure, and records the returned
 * state in currentState, which the next call reads.
 */
package com.ixrerex.core.extraction.docfinder.processor.base

import android.graphics.Bitmap
import android.graphics.Rect

import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.data.document.CornerPoints
import com.ixrerex.core.processor.ProcessorImage
import com.ixrerex.core.processor.ProcessorState
import com.ixrerex.core.processor.SingleImageProcessorBase
import com.ixrerex.core.processor.alignment.AlignmentConfig
import com.ixrerex.core.processor.alignment.AlignmentProcessorInterface
import com.ixrerex.core.processor.alignment.AlignmentProcessorState
import com.ixrerex.core.processor.base.BaseProcessorConfig

class DocfinderBaseImageProcessor(
    config: BaseProcessorConfig,
    private val alignmentConfig: AlignmentConfig
) : SingleImageProcessorBase<BaseProcessorConfig, ProcessorImage.BaseImage>(config), AlignmentProcessorInterface {

    override val uhdImageRequired: Boolean = true

    /**
     * Reference corners for the movement check; replaced on each failed check but kept unchanged
     * while the document stays still.
     */
    private var cornerPoints: CornerPoints = CornerPoints()

    override fun process(
        bitmap: Bitmap,
        extractionArea: Rect,
        metadata: Frame.Metadata,
        cornerPoints: CornerPoints
    ): ProcessorState {
        // The call after TakePicture was returned ends the cycle with Finished.
        if (currentState is ProcessorState.TakePicture) {
            return ProcessorState.Finished().also { currentState = it }
        }

        if (!cornerPoints.isValid()) {
            // reset corners if invalid points are detected
            this.cornerPoints = CornerPoints()
            resetHoldStillTimestamp()
            return AlignmentProcessorState.CenterId.also { currentState = it }
        }

        // Position is judged against the extraction area, taking the frame's orientation into
        // account.
        val alignmentState = checkDocumentPosition(alignmentConfig, cornerPoints, extractionArea, metadata.isPortrait)
        if (alignmentState !is AlignmentProcessorState.Valid) {
            this.cornerPoints = cornerPoints
            resetHoldStillTimestamp()
            return alignmentState.also { currentState = it }
        }

        if (!cornerPoints.checkEdgeLength() || !cornerPoints.checkInsideAngles() || !cornerPoints.checkHorizontal()) {
            this.cornerPoints = cornerPoints
            resetHoldStillTimestamp()
            return AlignmentProcessorState.HoldStraight.also { currentState = it }
        }

        // if corners are too far apart, reset holdStill timestamp
        if (this.cornerPoints.averageDistance(cornerPoints) >= cornerPoints.topEdge * 0.1f) {
            // The mean distance from the reference corners must stay under a tenth of the top
            // edge: with a 500 unit top edge, a shift of 50 or more restarts the wait.
            this.cornerPoints = cornerPoints
            resetHoldStillTimestamp()
            return AlignmentProcessorState.Invalid.also { currentState = it }
        }

        // HoldStill is returned while shouldHoldStill is true for the image's hold-still time;
        // otherwise TakePicture is returned.
        val newState = if (shouldHoldStill(image.holdStillTime))
            ProcessorState.HoldStill(image.holdStillTime)
        else
            ProcessorState.TakePicture()
        currentState = newState
        return newState
    }
}
