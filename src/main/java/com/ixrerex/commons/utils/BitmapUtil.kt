package com.ixrerex.commons.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.YuvImage
import java.io.ByteArrayOutputStream
import android.graphics.Rect
import android.os.Build

import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.camera.frameCropRect
import com.ixrerex.commons.camera.frameRotationMatchesPreviewRotation
import com.ixrerex.commons.log.Log
import com.ixrerex.core.models.AuthorizationModel

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream


private const val TAG = "BitmapUtil"

/**
 * WEBP is deprecated from API 30, where WEBP_LOSSY replaces it.
 */
val webpFormat =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.CompressFormat.WEBP_LOSSY else @Suppress(
        "DEPRECATION"
    ) Bitmap.CompressFormat.WEBP

/**
 * Decryption happens while decoding; any failure is logged and yields null instead of throwing.
 */
fun readBitmap(
    imagePath: String,
    sessionKey: AuthorizationModel.SessionKey,
    options: BitmapFactory.Options? = null
): Bitmap? {
    var result: Bitmap? = null
    var `is`: InputStream? = null
    try {
        `is` = CipherInputStream(FileInputStream(imagePath), sessionKey.decryptCipher)
        result = BitmapFactory.decodeStream(`is`, null, options)
    } catch (e: Exception) {
        Log.printStackTrace(e)
    } finally {
        if (`is` != null) {
            try {
                `is`.close()
            } catch (e: IOException) {
                Log.printStackTrace(e)
            }
        }
    }
    return result
}

/**
 * Errors are logged, not thrown, so the caller cannot tell whether the file was fully written.
 */
fun saveBitmap(
    bitmap: Bitmap,
    file: File,
    compressFormat: Bitmap.CompressFormat,
    quality: Int,
    sessionKey: AuthorizationModel.SessionKey
) {
    var os: CipherOutputStream? = null
    try {
        os = CipherOutputStream(FileOutputStream(file), sessionKey.encryptCipher)
        bitmap.compress(compressFormat, quality, os)
        os.flush()
    } catch (e: Exception) {
        Log.e(TAG, e)
    } finally {
        // close the stream
        if (os != null) {
            try {
                // close() runs the cipher's final step and writes its last block; flush() alone
                // leaves the file incomplete.
                os.close()
            } catch (e: IOException) {
                Log.e(TAG, e)
            }

        }
    }
}

/** Rotates and crops the bitmap to the correct size. If [maxSize] is not null, the bitmap will be
 * scaled so that the longer side is exactly [maxSize] and the shorter side according to the
 * aspect ratio. */
internal fun Bitmap.cropRotateScale(
    metadata: Frame.Metadata,
    cameraSettings: CameraSettings,
    extractionArea: Rect? = null,
    centerCrop: Boolean = false,
    capture: Boolean = false,
    maxSize: Int? = null,
    recycle: Boolean = true
) = run {
    val cropRoi = metadata.frameCropRect(cameraSettings, extractionArea, centerCrop, capture)
    val rotation = metadata.rotation
    Log.v(
        TAG,
        "Cropping to $cropRoi (${cropRoi.width()}x${cropRoi.height()}), " +
                "rotating $rotation degrees, scaling to ${if (maxSize != null) "$maxSize" else "FULL"}"
    )
    // The target size comes from the cropped, unrotated bitmap; scaleRotate swaps it for 90 or
    // 270, so the longer side stays maxSize.
    if (maxSize != null) {
        crop(cropRoi, recycle).run { scaleRotate(rotation, widthHeightForMaxSize(maxSize), recycle) }
    } else {
        crop(cropRoi, recycle).rotate(rotation, recycle)
    }
}

/**
 * Decodes the high resolution [frame] and applies the preview frame crop to it.
 *
 * @param frame frame for specific image capture
 * @param cameraSettings current camera settings
 * @param extractionArea rectangle of specific document in frame
 * @param centerCrop determines if the image is cropped and rotated when no [cropRect] is given
 * @param cropRect crop around extracted bitmap, in preview coordinates
 * @return Bitmap image
 */
internal fun applyPreviewFrameCropToHighResolutionFrame(
    frame: Frame,
    cameraSettings: CameraSettings,
    extractionArea: Rect?,
    centerCrop: Boolean = true,
    cropRect: Rect? = null
): Bitmap {

    // Dimensions are swapped when the frame rotation differs, so the ratio compares sides in
    // preview orientation.
    val frameSize =
        if (frame.metadata.frameRotationMatchesPreviewRotation(cameraSettings)) frame.metadata.size else frame.metadata.size.flip()
    // Ratio of high-res to preview width, e.g. a 4000 px frame over a 1000 px preview gives 4.
    val scale = frameSize.width / cameraSettings.preview.width.toFloat()
    var bitmapImage =
        BitmapFactory.decodeByteArray(frame.byteArray, 0, frame.byteArray.size)

    //cropping the full size bitmap
    cropRect?.also {
        // Adding 0.5 rounds to nearest for non-negative values, e.g. 33 * 1.5 = 49.5 becomes 50.
        val scaledRect =
            if (scale == 1f) Rect(it.left, it.top, it.right, it.bottom)
            else Rect(
                (it.left * scale + 0.5f).toInt(),
                (it.top * scale + 0.5f).toInt(),
                (it.right * scale + 0.5f).toInt(),
                (it.bottom * scale + 0.5f).toInt()
            )
        // The scaled rect is applied to the already cropped and rotated bitmap, and crop() clamps
        // it to that result.
        bitmapImage = bitmapImage
            .cropRotateScale(
                frame.metadata,
                cameraSettings,
                extractionArea,
                true,
                true,
                null,
                true
            )
            .crop(scaledRect)
        // With a cropRect, centerCrop is ignored.
        return bitmapImage
    }
    if (centerCrop) {
        bitmapImage = bitmapImage
            .cropRotateScale(
                frame.metadata,
                cameraSettings,
                extractionArea,
                true,
                true,
                null,
                true
            )
    }
    // Without cropRect and centerCrop, the decoded bitmap is returned as is.
    return bitmapImage
}

/** Returns the region of [size] centered within the bitmap */
internal fun Bitmap.getCenterCropRoi(size: Size) = run {
    // Odd differences round down, e.g. a 1001 px width with size 500 gives left 250, right 750.
    val left = (width - size.width) / 2
    val top = (height - size.height) / 2
    val right = left + size.width
    val bottom = top + size.height
    Rect(left, top, right, bottom)
}

/** Crops to [roi], note that crop rect is clamped to current size */
fun Bitmap.crop(roi: Rect, recycle: Boolean = true): Bitmap = run {
    val startTime = System.currentTimeMillis()
    // Negative left or top become 0.
    val left = roi.left.takeIf { it >= 0 } ?: 0
    val top = roi.top.takeIf { it >= 0 } ?: 0
    // Width is kept only if the roi ends inside the bitmap, otherwise it runs to the right edge;
    // e.g. 100 px wide, left 80, width 50 gives 20. left must stay below the bitmap width.
    val width = roi.width().takeIf { left + it in 1..width } ?: (width - left)
    val height = roi.height().takeIf { top + it in 1..height } ?: (height - top)
    @Suppress("BlockingMethodInNonBlockingContext") val result =
        Bitmap.createBitmap(this, left, top, width, height)
    Log.v(TAG, "Cropping to ${result.width}x${result.height} took ${System.currentTimeMillis()-startTime} ms")
    // createBitmap can return this same instance for a full-size region, so recycling it would
    // destroy the result.
    return if (recycle && result != this) {
        recycle()
        result
    } else result
}

/** Runs [block] with the bitmap and recycles it afterwards */
suspend fun <T> Bitmap.use(block: suspend (Bitmap) -> T): T =
    try {
        block(this)
    } finally {
        // block may already have recycled the bitmap.
        if (!isRecycled) recycle()
    }

/**
 * Calculates size of bitmap with longest side at given value. Shortest is then calculated
 *
 * @param maxSize longer side of bitmap
 * @return Size with calculated size according to aspect ratio of Bitmap calling method
 */
fun Bitmap.widthHeightForMaxSize(maxSize: Int): Size {
    // Truncates the shorter side, e.g. 4000x3000 with maxSize 1000 gives 1000x750; a square gives
    // maxSize both ways.
    val size = Size(maxSize, maxSize)
    if (width > height) {
        size.height = (maxSize * (height.toFloat() / width.toFloat())).toInt()
    } else {
        size.width = (maxSize * (width.toFloat() / height.toFloat())).toInt()
    }
    return size
}

/** Scales the bitmap to [dstSize] */
fun Bitmap.scale(dstSize: Size, recycle: Boolean = true): Bitmap = run {
    val startTime = System.currentTimeMillis()
    val result = Bitmap.createScaledBitmap(this, dstSize.width, dstSize.height, true)
    Log.v(TAG, "Scaling to $dstSize took ${System.currentTimeMillis() - startTime} ms")
    return if (recycle && result != this) {
        recycle()
        result
    } else result
}

/** Rotates the bitmap */
fun Bitmap.rotate(rotationDegrees: Int, recycle: Boolean = true): Bitmap = run {
    val startTime = System.currentTimeMillis()
    // Angles are expected as 0, 90, 180 or 270; for 90 and 270 the output swaps width and height.
    val result = if (rotationDegrees % 360 == 0) this
        else Bitmap.createBitmap(this, 0, 0, width, height, Matrix().apply { postRotate(rotationDegrees.toFloat()) }, true)
    Log.v(TAG, "Rotating by $rotationDegrees took ${System.currentTimeMillis() - startTime} ms")
    return if (recycle && result != this) {
        recycle()
        result
    } else result
}

/** Scales & rotates the bitmap */
fun Bitmap.scaleRotate(rotationDegrees: Int, dstSize: Size, recycle: Boolean = true): Bitmap =
    run {
        val startTime = System.currentTimeMillis()
        // dstSize is in unrotated orientation, e.g. 1000x750 with 90 degrees yields 750x1000.
        val scaled = Bitmap.createScaledBitmap(this, dstSize.width, dstSize.height, true)
        val result = if (rotationDegrees % 360 == 0) scaled
            else Bitmap.createBitmap(scaled, 0, 0, scaled.width, scaled.height, Matrix().apply { postRotate(rotationDegrees.toFloat()) }, true)
                .also { if (scaled != this) scaled.recycle() }
        Log.v(
            TAG,
            "Scaling to $dstSize / Rotating by $rotationDegrees took ${System.currentTimeMillis() - startTime} ms"
        )
        return if (recycle && result != this) {
            recycle()
            result
        } else result
    }

/** Convert nv21 byte array into [android.graphics.Bitmap] */
fun ByteArray.nv21ToBitmap(width: Int, height: Int): Bitmap {
    val startTime = System.currentTimeMillis()
    val jpeg = ByteArrayOutputStream().use { out ->
        YuvImage(this, ImageFormat.NV21, width, height, null).compressToJpeg(Rect(0, 0, width, height), 100, out)
        out.toByteArray()
    }
    val result = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size).copy(Bitmap.Config.ARGB_8888, true)
    Log.v(TAG, "Bitmap creation from byte array took ${System.currentTimeMillis() - startTime} ms")
    return result
}
