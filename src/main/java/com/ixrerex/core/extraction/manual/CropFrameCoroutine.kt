/*
 * Turns one camera frame into a bitmap: the NV21 bytes are decoded at the metadata size, then
 * cropped, rotated and scaled using the frame metadata, the settings, the crop rectangle and the
 * client's center-crop flag.
 */
package com.ixrerex.core.extraction.manual

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.utils.cropRotateScale
import com.ixrerex.commons.utils.nv21ToBitmap

internal class CropFrameCoroutine(
  private val frame: Frame,
  private val settings: CameraSettings,
  private val cropRect: Rect,
  private val client: ManualPictureClient,
) {
  suspend operator fun invoke(): Bitmap =
    frame.metadata.size.let {
      frame.byteArray.nv21ToBitmap(it.width, it.height)
          .cropRotateScale(
              frame.metadata, settings,
              cropRect, client.centerCropExtractionArea
          )
    }
}
