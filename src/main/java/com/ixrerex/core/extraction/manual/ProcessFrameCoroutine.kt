/*
 * Runs one frame through the next selected image processor, or ends the run when none is selected.
 * The frame becomes a bitmap only after a processor is chosen. That bitmap and an ownership flag
 * are shared by reference with ProcessorStateCoroutine, which may take the bitmap over. The
 * finally block recycles the bitmap only while this class still owns it.
 */
package com.ixrerex.core.extraction.manual

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.log.Log
import com.ixrerex.core.processor.ManualParameters

internal class ProcessFrameCoroutine(
  private val client: ManualPictureClient,
  private val settings: CameraSettings,
  private val frame: Frame,
  private val cropRect: Rect,
) {
  suspend operator fun invoke() {
    val bitmapRef = kotlin.jvm.internal.Ref.ObjectRef<Bitmap?>()
    val ownsBitmap = kotlin.jvm.internal.Ref.BooleanRef().apply { element = true }
    try {
      // The skip callback lets the handler pass skipped image names back to the client.
      if (client.imageProcessorHandler.selectNextProcessor(settings, SkipImageFunction(client))) {
        // keep a reference to the bitmap for later use
        bitmapRef.element = client.convertFrameToBitmap(frame, settings, cropRect)
        // process frame
        client.imageProcessorHandler.doProcess(
            bitmapRef.element!!,
            cropRect,
            frame.metadata,
            ManualParameters(client.parametersReference.get()),
            ProcessorStateCoroutine(client, frame, settings, cropRect, bitmapRef, ownsBitmap)::invoke,
        )
      } else {
        // No processor was selected, so the run ends: success if the handler reports processing
        // done, failure otherwise.
        if (client.imageProcessorHandler.processingDone) {
          // last processor -> finish with success
          client.setResult(true)
          client.publishResult(null)
        } else {
          client.setResult(false)
        }
      }
    } catch (e: Exception) {
      // Any exception marks the result as failed, and the bitmap is still released in finally.
      Log.e("ManualPictureClient", e)
      client.setResult(false)
    } finally {
      if (ownsBitmap.element) {
        bitmapRef.element?.recycle()
      }
    }
  }
}
