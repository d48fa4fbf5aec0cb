/*
 * Converts an NV21 camera frame into a bitmap at the frame's own width and height, then crops,
 * rotates and scales it to the given rectangle using the frame metadata and camera settings.
 */
package ixrerex.docfinder

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.utils.cropRotateScale
import com.ixrerex.commons.utils.nv21ToBitmap

internal class FrameCropRotateCoroutine(
    private val frame: Frame,
    private val settings: CameraSettings,
    private val rect: Rect
) {

    fun process(): Bitmap {
        return frame.byteArray.nv21ToBitmap(frame.metadata.size.width, frame.metadata.size.height).cropRotateScale(
            frame.metadata,
            settings,
            rect
        )
    }
}
