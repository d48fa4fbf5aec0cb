/*
 * Handles each state callback from an image processor for one frame. It can publish the state, and
 * on TakePicture it publishes an image result. It then sets the client's result from whether the
 * state is Finished and the current processor finishes successfully. The bitmap and ownership flag
 * are shared with ProcessFrameCoroutine: publishing the full bitmap clears the flag, so the
 * caller's finally block does not recycle it.
 */
package com.ixrerex.core.extraction.manual

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.utils.crop
import com.ixrerex.commons.utils.getCenterCropRoi
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.ExtractionUpdateState
import com.ixrerex.core.extraction.result.ImageExtractionResult
import com.ixrerex.core.processor.ImageProcessorInterface
import com.ixrerex.core.processor.ProcessorState
import com.ixrerex.core.util.getQA

internal class ProcessorStateCoroutine(
  private val client: ManualPictureClient,
  private val frame: Frame,
  private val settings: CameraSettings,
  private val cropRect: Rect,
  private val bitmapRef: kotlin.jvm.internal.Ref.ObjectRef<Bitmap?>,
  private val ownsBitmap: kotlin.jvm.internal.Ref.BooleanRef,
) {
  suspend operator fun invoke(
    processorState: ProcessorState,
    imageProcessor: ImageProcessorInterface,
    publish: Boolean,
  ) {

    // publish processor state update
    if (publish) {
      client.publishState(processorState, imageProcessor.image)
    }

    when (processorState) {
      is ProcessorState.TakePicture -> {
        with(imageProcessor.image) {
          getQA().log(this@ProcessorStateCoroutine) {
            "ImageProcessor happy to take picture: $classifier"
          }

          // With an output size, a center-cropped bitmap is published as a debug image and the
          // original stays owned by the caller. Without one, the full bitmap itself is published.
          val (state, bitmap) = if (processorState.outputSize != null) {
            ExtractionUpdateState.saveDebugImage to
                bitmapRef.element!!.crop(
                    bitmapRef.element!!.getCenterCropRoi(processorState.outputSize),
                )
          } else {
            ExtractionUpdateState.saveImage to run {
              // Ownership passes to the published result, so the caller must not recycle this
              // bitmap.
              ownsBitmap.element = false
              bitmapRef.element
            }
          }

          // publish extraction result
          client.publishUpdate(
              ExtractionUpdateInterface.build(
                  state,
                  ImageExtractionResult(
                      bitmap!!,
                      client.configuredPart,
                      classifier,
                      processorState.batchId,
                      processorState.imageMetadata,
                      frame.metadata.cameraConnectionData,
                  ),
              ),
          )

          // When a high-resolution image is requested, this returns early and leaves the result
          // unset.
          if (client.centerCropExtractionArea && imageProcessor.uhdImageRequired && client.requestHighResolutionImage()) return
        }
      }
      else -> Unit
    }

    // LAST PROCESSOR?
    when (processorState) {
      is ProcessorState.Finished -> {
        // finish the current processor, success if it reports so
        if (client.imageProcessorHandler.finishCurrentProcessor()) {
          client.setResult(true)
          client.publishResult(null)
        } else {
          client.setResult(false)
        }
      }
      else -> client.setResult(false)
    }
  }
}
