/*
 * Writes an extraction result's bitmap to a temporary WEBP file in the data directory and records
 * its path, MIME type and file type on the given file data object. When that object is also
 * ImageData, it fills in the image details on the main dispatcher and then copies size, metadata
 * and camera connection data from the result. The bitmap is recycled at the end, so it is unusable
 * once run returns.
 */
package com.ixrerex.core.scanpart

import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.saveBitmap
import com.ixrerex.commons.utils.webpFormat
import com.ixrerex.core.data.scan.FileDataInterface
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.extraction.result.ImageExtractionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale
import java.util.UUID

class SaveImageCoroutine(private val result: ImageExtractionResult, private val dataInterface: FileDataInterface, private val scanPart: JVisionScanPart) {

    suspend fun run(scope: CoroutineScope) {
        Log.v(scope::class.java.simpleName, "Saving image for " + result.classifier)

        dataInterface.timestamp = System.currentTimeMillis()

        // The name is "tmp_" plus the current milliseconds and a random UUID, e.g. tmp_12345_<uuid>, in the data directory.
        val file = File(Environment.getDataDirectory(scanPart.controller.context), String.format(Locale.ENGLISH, "%s%d_%s", "tmp_", System.currentTimeMillis(), UUID.randomUUID()))

        // A recycled bitmap cannot be compressed, so the write is skipped in that case.
        if (!result.bitmap.isRecycled) {
            saveBitmap(result.bitmap, file, webpFormat, scanPart.settingsModel.imageCompressionQuality, scanPart.controller.authorizationModel.sessionKey)
        }
        dataInterface.data = file.absolutePath
        dataInterface.mimeType = "image/webp"
        dataInterface.fileType = "WEBP"

        if (dataInterface is ImageData) {
            // Runs on the main dispatcher before the image details are filled in
            withContext(scanPart.controller.scopeProvider.mainDispatcher) {
                fillImageData(scanPart, dataInterface)
            }
            // Width and height are set after fillImageData, so they take precedence over any size
            // set there.
            dataInterface.size.width = result.bitmap.width
            dataInterface.size.height = result.bitmap.height
            dataInterface.metadata = result.imageMetadata
            dataInterface.cameraConnectionData = result.cameraConnectionData
        }
        // Recycling comes last because the size reads above still need the bitmap.
        result.bitmap.recycle()
    }
}
