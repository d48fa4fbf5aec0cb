/*
 * Waits for every save job recorded for a result, then uploads that result through the scan part.
 */
package com.ixrerex.core.scanpart

import com.ixrerex.core.extraction.result.ExtractionResult
import kotlinx.coroutines.joinAll

class UploadSavedImagesCoroutine(private val result: ExtractionResult, private val scanPart: JVisionScanPart) {

    suspend fun run() {
        // A null batchId falls back to the classifier as the lookup key.
        val id = result.batchId ?: result.classifier
        // With no recorded jobs under that key, nothing is uploaded.
        val saveImageJobs = scanPart.savedImages[id] ?: return
        saveImageJobs.map { it.job }.joinAll()
        scanPart.uploadExtractionResult(result)
    }
}
