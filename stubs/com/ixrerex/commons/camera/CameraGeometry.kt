// Stand-in for the ixrerex SDK's mapping between view surface, preview and camera frame coordinates.
package com.ixrerex.commons.camera

import android.graphics.Rect
import android.graphics.RectF

/** The preview is scaled to scaledPreview and centred on the surface. */
private fun CameraSettings.previewScale(): Float =
    if (preview.width == 0) 1f else scaledPreview.width / preview.width.toFloat()

/** Maps a rectangle in preview coordinates to surface (view) coordinates. */
fun CameraSettings.previewToSurface(rect: RectF): RectF {
    val scale = previewScale()
    val dx = (surface.width - scaledPreview.width) / 2f
    val dy = (surface.height - scaledPreview.height) / 2f
    return RectF(rect.left * scale + dx, rect.top * scale + dy, rect.right * scale + dx, rect.bottom * scale + dy)
}

/** True when the frame has the orientation (portrait or landscape) of the preview. */
fun Frame.Metadata.frameRotationMatchesPreviewRotation(cameraSettings: CameraSettings): Boolean =
    size.isPortrait == cameraSettings.preview.isPortrait

/**
 * Maps a rectangle on the surface to the coordinates of the unrotated camera frame described by
 * [metadata]: surface to preview, preview to the upright frame, then back by the frame rotation.
 */
fun surfaceToCamera(cameraSettings: CameraSettings, metadata: Frame.Metadata, rect: Rect): RectF {
    val scale = cameraSettings.previewScale()
    val dx = (cameraSettings.surface.width - cameraSettings.scaledPreview.width) / 2f
    val dy = (cameraSettings.surface.height - cameraSettings.scaledPreview.height) / 2f
    val quarter = ((metadata.rotation % 360 + 360) % 360) / 90
    val frameW = metadata.size.width.toFloat()
    val frameH = metadata.size.height.toFloat()
    // upright frame size, and its ratio to the preview
    val uprightW = if (quarter % 2 == 1) frameH else frameW
    val uprightH = if (quarter % 2 == 1) frameW else frameH
    val preview = cameraSettings.preview
    val fx = if (preview.width == 0) 1f else uprightW / preview.width
    val fy = if (preview.height == 0) 1f else uprightH / preview.height
    val l = (rect.left - dx) / scale * fx
    val t = (rect.top - dy) / scale * fy
    val r = (rect.right - dx) / scale * fx
    val b = (rect.bottom - dy) / scale * fy
    return when (quarter) {
        1 -> RectF(t, frameH - r, b, frameH - l)
        2 -> RectF(frameW - r, frameH - b, frameW - l, frameH - t)
        3 -> RectF(frameW - b, l, frameW - t, r)
        else -> RectF(l, t, r, b)
    }
}

/**
 * The part of the unrotated frame to crop: the extraction area when one is given, else the part
 * visible on the surface when [centerCrop] is set, else the whole frame. Clamped to the frame.
 */
@Suppress("UNUSED_PARAMETER")
fun Frame.Metadata.frameCropRect(
    cameraSettings: CameraSettings,
    extractionArea: Rect?,
    centerCrop: Boolean,
    capture: Boolean
): Rect {
    val whole = Rect(0, 0, size.width, size.height)
    val area = when {
        extractionArea != null && !extractionArea.isEmpty -> extractionArea
        centerCrop && !cameraSettings.surface.isEmpty() -> cameraSettings.surface.toRect()
        else -> return whole
    }
    val result = Rect()
    surfaceToCamera(cameraSettings, this, area).roundOut(result)
    return if (result.intersect(whole)) result else whole
}
