/*
 * Checks camera image access by creating and closing a 1x1 NV21 ImageReader, reporting success as
 * empty data and failure as stack trace lines.
 */
package com.ixrerex.core.camera

import android.annotation.SuppressLint
import android.graphics.ImageFormat
import android.media.ImageReader
import com.ixrerex.core.util.ThrowableUtils

internal class DefaultCameraConnection : CameraConnectionInterface {

    @SuppressLint("MissingPermission")
    override fun get(): CameraConnectionData {
        return try {
            // Only whether creation throws matters, so the reader is closed at once.
            ImageReader.newInstance(1, 1, ImageFormat.NV21, 1).close()
            CameraConnectionData()
        } catch (e: Exception) {
            // Keeps only stack frames from classes in com.ixrerex or ixrerex., matched
            // case-sensitively.
            val lines = ThrowableUtils.getStackTraceLines(e) {
                it.className.startsWith("com.ixrerex", false)
                        || it.className.startsWith("ixrerex.", false)
            }
            CameraConnectionData(lines)
        }
    }
}
