package ixrerex.docfinder

import android.graphics.Bitmap
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient

/* Runs the document classification of the client for the given bitmap. */
internal class ClassificationCoroutine(
    private val client: DocFinderClient
) {

    /**
     * The bitmap is not recycled here, so the caller still owns it.
     */
    suspend fun process(bitmap: Bitmap) {
        client.runDocumentClassification(bitmap)
    }
}
