/*
 * Contract for a single image processor. process turns a frame into a state, state returns the
 * latest one without new work, and checkRequirements gates the processor on camera settings.
 */
package com.ixrerex.core.processor

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame

interface ImageProcessorInterface {

    val uhdImageRequired: Boolean

    fun process(
        bitmap: Bitmap,
        extractionArea: Rect,
        metadata: Frame.Metadata,
        parameterInterface: ProcessorParameterInterface?
    ): ProcessorState

    val state: ProcessorState
    fun reset()
    fun checkRequirements(cameraSettings: CameraSettings): Boolean

    val image: ProcessorImage
}
