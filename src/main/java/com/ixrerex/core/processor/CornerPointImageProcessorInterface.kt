/*
 * Adds a corner-point overload to the image processor contract. The generic process call forwards
 * to it after pulling corner points out of the parameters.
 */
package com.ixrerex.core.processor

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.data.document.CornerPoints

interface CornerPointImageProcessorInterface : ImageProcessorInterface {
    fun process(
        bitmap: Bitmap,
        extractionArea: Rect,
        metadata: Frame.Metadata,
        corners: CornerPoints = CornerPoints()
    ): ProcessorState


    /**
     * Any parameter that is not a CornerPointParameters, and null as well, falls back to a default
     * CornerPoints(). This means implementers only need the typed overload.
     */
    override fun process(
        bitmap: Bitmap,
        extractionArea: Rect,
        metadata: Frame.Metadata,
        parameterInterface: ProcessorParameterInterface?
    ): ProcessorState {
        return process(
            bitmap,
            extractionArea,
            metadata,
            (parameterInterface as? CornerPointParameters)?.corners ?: CornerPoints()
        )
    }
}
