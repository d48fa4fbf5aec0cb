/*
 * Saves camera frames as image files in the data directory on a background thread pool. add starts
 * the pool if none exists, fills ImageData with the future file path, size and type at once, and
 * then queues writeFrame. writeFrame turns the NV21 bytes into a bitmap, rotates it and saves it
 * using the format, quality and session key set by configure. start always drops any existing pool
 * without waiting, and stop clears the field so the next add builds a new pool.
 */
package com.ixrerex.core.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.nv21ToBitmap
import com.ixrerex.commons.utils.rotate
import com.ixrerex.commons.utils.saveBitmap
import com.ixrerex.core.environment.CpuInfo
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.models.AuthorizationModel
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class DiskImageStore(context: Context) : ImageStoreInterface {

    private var executor: ExecutorService? = null
    private val dataDirectory = Environment.getDataDirectory(context)
    private var sessionKey: AuthorizationModel.SessionKey? = null
    private var compressFormat = Bitmap.CompressFormat.WEBP
    private var compressQuality = 95
    private var mimeType = "image/webp"
    private var fileType = "WEBP"

    override fun add(imageData: ImageData, frame: Frame, extractionArea: Rect) {
        if (executor == null) {
            start()
        }

        val timestamp: Long = frame.metadata.timestamp

        // The name comes only from the frame timestamp, so two frames with equal timestamps map to
        // the same path.
        val file = File(dataDirectory, "image_$timestamp")

        // ImageData gets the path before the queued write has run, so the file may not exist yet
        // when this returns.
        imageData.data = file.absolutePath
        imageData.size.width = frame.metadata.size.width
        imageData.size.height = frame.metadata.size.height
        imageData.mimeType = mimeType
        imageData.fileType = fileType
        imageData.timestamp = timestamp

        executor?.submit {
            writeFrame(frame, file)
        }
    }

    private fun writeFrame(frame: Frame, file: File) {
        try {
            val uncropped: Bitmap = frame.byteArray.nv21ToBitmap(frame.metadata.size.width, frame.metadata.size.height)

            val bitmap: Bitmap = uncropped.rotate(frame.metadata.rotation)

            // Frames are only written when a session key has been configured
            sessionKey?.let { saveBitmap(bitmap, file, compressFormat, compressQuality, it) }
            bitmap.recycle()
        } catch (e: OutOfMemoryError) {
            Log.printStackTrace(e)
            System.gc()
        } catch (e: Exception) {
            Log.printStackTrace(e)
        }
    }

    override fun delete(data: ImageData) {
        // The path must have been set, as add does; a null path throws here.
        val file = File(data.data!!)
        if (file.isFile) {
            file.delete()
        }
    }

    override fun start() {
        stop(awaitTermination = false)
        // Half the cores, with at least 2 threads: 8 cores give 4 threads, and 3 cores give 1,
        // which is raised to 2.
        val threads = (CpuInfo.getCpuCount() / 2).coerceAtLeast(2)
        executor = Executors.newFixedThreadPool(threads)
    }

    override fun stop(awaitTermination: Boolean) {
        if (awaitTermination) {
            executor?.run {
                shutdown()
                try {
                    // Queued writes get up to 20 seconds to finish before the running ones are
                    // interrupted.
                    if (!awaitTermination(20, TimeUnit.SECONDS)) {
                        shutdownNow()
                    }
                } catch (ex: InterruptedException) {
                    shutdownNow()
                    // Restores the interrupt flag so the caller still sees the interruption.
                    Thread.currentThread().interrupt()
                }
            }

        } else {
            executor?.shutdownNow()
        }

        executor = null
    }

    override fun configure(
        sessionKey: AuthorizationModel.SessionKey?,
        compressFormat: Bitmap.CompressFormat,
        compressQuality: Int,
        mimeType: String,
        fileType: String
    ) {
        this.sessionKey = sessionKey
        this.compressFormat = compressFormat
        this.compressQuality = compressQuality
        this.mimeType = mimeType
        this.fileType = fileType
    }
}
