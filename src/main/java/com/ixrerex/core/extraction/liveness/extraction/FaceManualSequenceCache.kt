/*
 * Collects cropped camera frames for a face sequence and keeps them as WEBP files on disk. Callers
 * feed frames through addSync, which throttles them and passes them on to saveCroppedFrame. That
 * method crops each frame, saves it and pushes it onto cachedFrames, deleting the oldest files
 * beyond maxCachedFrames. finish stops capture and returns up to frameCount frames, and reset then
 * clears the list without deleting those files. Only isActive is synchronized; the list, the
 * counter and the timestamp are not.
 */
package com.ixrerex.core.extraction.liveness.extraction

import android.content.Context
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.camera.surfaceToCamera
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.cropRotateScale
import com.ixrerex.commons.utils.nv21ToBitmap
import com.ixrerex.commons.utils.saveBitmap
import com.ixrerex.commons.utils.webpFormat
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.models.AuthorizationModel
import java.io.File
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue

class FaceManualSequenceCache(
    context: Context,
    val sessionKey: AuthorizationModel.SessionKey,
    val frameCount: Int,
    val maxCachedFrames: Int,
    val compressionQuality: Int
) {
    val pendingQueue: ConcurrentLinkedQueue<Any> = ConcurrentLinkedQueue()
    /**
     * Newest frame first; the oldest sits at the end and is evicted first.
     */
    val cachedFrames = LinkedList<ImageData>()
    val cacheDirectory = Environment.getDataDirectory(context)
    private var active = false
    private var lastFrameTimeMillis = 0L
    private var frameCounter = 0
    // Frames handed out by finish belong to the result; reset keeps their files.
    private var handedOut = emptySet<ImageData>()

    fun saveCroppedFrame(frame: Frame, cs: CameraSettings, extractionArea: Rect) {
        if (!extractionArea.isEmpty) {
            // The mapped rect is used only for this bounds check; cropRotateScale receives the
            // original extractionArea.
            surfaceToCamera(cs, frame.metadata, extractionArea).let {
                val roundOutRect = Rect()
                // round the mapped area out to whole pixels
                it.roundOut(roundOutRect)
                // skip frames whose mapped area does not fit into the frame
                if (roundOutRect.left < 0 || roundOutRect.left > frame.metadata.size.width ||
                    roundOutRect.top < 0 || roundOutRect.top > frame.metadata.size.height ||
                    roundOutRect.width() < 0 || roundOutRect.width() > frame.metadata.size.width ||
                    roundOutRect.height() < 0 || roundOutRect.height() > frame.metadata.size.height
                ) {
                    return
                }

            }
            try {
                val bitmap = frame.byteArray.nv21ToBitmap(frame.metadata.size.width, frame.metadata.size.height).cropRotateScale(
                    metadata = frame.metadata,
                    cameraSettings = cs,
                    extractionArea = extractionArea,
                    maxSize = 640
                )
                // With frameCounter at 7 the name is tmp_0007, and the counter advances even if
                // saving then fails.
                val fileName = String.format(Locale.ENGLISH, "%s%04d", "tmp_", (frameCounter++))
                val file = File(cacheDirectory, fileName)
                saveBitmap(bitmap, file, webpFormat, compressionQuality, sessionKey)
                cachedFrames.addFirst(ImageData().apply {
                    data = file.absolutePath
                    size.width = bitmap.width
                    size.height = bitmap.height
                    mimeType = "image/webp"
                    fileType = "WEBP"
                    cameraConnectionData = frame.metadata.cameraConnectionData
                })
                // With maxCachedFrames 10, the eleventh save drops the oldest entry and deletes
                // its file, leaving ten.
                if (cachedFrames.size > maxCachedFrames) {
                    cachedFrames.removeLast().also {
                        // data holds the absolute path of the cached file
                        it.data?.let { path -> File(path).delete() }
                    }
                }
                System.gc()
            } catch (e: OutOfMemoryError) {
                Log.printStackTrace(e)
            } catch (ec: Exception) {
                Log.printStackTrace(ec)
            }
        }
    }

    fun addSync(frame: Frame, cameraSettings: CameraSettings, extractionArea: Rect) {
        try {
            // A frameCount of zero turns capture off entirely.
            if (frameCount == 0 || extractionArea.isEmpty) {
                return
            }
            // take at most one frame every 500 ms while active
            System.currentTimeMillis().let {
                // With lastFrameTimeMillis at 1000, a frame at 1400 is dropped and one at 1500 is
                // taken; the time is stored before saving, so a frame that fails the bounds check
                // still uses up the slot.
                if (it - lastFrameTimeMillis < 500 || !isActive) {
                    return
                }
                lastFrameTimeMillis = it
            }
            saveCroppedFrame(frame, cameraSettings, extractionArea)
        } catch (e: OutOfMemoryError) {
            Log.printStackTrace(e)
            System.gc()
        }
    }

    fun finish(): Array<ImageData> {
        isActive = false
        val result = when {
            // New frames go to the front, so takeLast returns the frameCount oldest cached frames,
            // still in newest-first order.
            cachedFrames.size <= frameCount -> cachedFrames
            else -> cachedFrames.takeLast(frameCount)
        }
        // toTypedArray copies into a new array, so later changes to cachedFrames do not alter the
        // returned result.
        return result.toTypedArray().also { handedOut += it }
    }

    /**
     * Both accessors lock on the instance, so the flag can be set from a thread other than the one
     * calling addSync.
     */
    @get:Synchronized
    @set:Synchronized
    var isActive: Boolean
        get() = active
        set(value) {
            active = value
        }

    fun reset() {
        pendingQueue.clear()
        // Only files not handed out by finish are deleted, and later file names start again at
        // tmp_0000.
        cachedFrames.filterNot { it in handedOut }.forEach { it.data?.let { path -> File(path).delete() } }
        cachedFrames.clear()
        handedOut = emptySet()
        System.gc()
        frameCounter = 0
    }
}
