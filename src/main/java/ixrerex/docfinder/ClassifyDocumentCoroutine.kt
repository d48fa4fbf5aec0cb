/*
 * Classifies a document from a bitmap and, when the classifier is confident enough, publishes it
 * as a classified-document update. The bitmap is scaled to 224 by 224 and passed to the client's
 * multi-head recognizer. The result is logged and reported even when nothing is published.
 */
package ixrerex.docfinder

import android.graphics.Bitmap
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.scale
import com.ixrerex.commons.utils.use
import com.ixrerex.core.data.document.ClassifiedDocument
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.ExtractionUpdateState
import com.ixrerex.core.extraction.docfinder.classifier.DocumentClassifierResult
import com.ixrerex.core.extraction.docfinder.classifier.fromClassifiedType
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient
import com.ixrerex.sdk.document.IxrerexDocumentType

private const val TAG = "DocFinderClient"

/* Classifies the document on a scaled copy of the bitmap and publishes the classified document
* when type and country are above their thresholds. */
internal class ClassifyDocumentCoroutine(
    private val client: DocFinderClient,
    private val bitmap: Bitmap
) {

    suspend fun process() {
        Log.d(TAG, "Running document classification")
        // The scaled copy is used only inside the use block. A null result ends the run before any
        // logging or reporting.
        val result: DocumentClassifierResult? = bitmap.scale(Size(224, 224), false).use { b -> client.recognizeMultiHead(b) }

        if (result == null) {
            Log.w(TAG, "Something went wrong on classification of the document")
            return
        }
        client.logClassificationsDebugInfo(result)
        client.reportDocumentClassification(result)

        if (result.type.aboveThreshold && result.country.aboveThreshold) {
            // A type label that maps to no document type ends the run without publishing.
            val docType = IxrerexDocumentType.fromClassifiedType(result.type.label) ?: return
            // Passports are published whatever their side. Any other type needs a confident FRONT
            // side and a client configured for the FRONT part, so an ID card read as BACK is
            // dropped.
            val shouldPublishClassification = docType == IxrerexDocumentType.PASSPORT ||
                    (result.side.label.equals("FRONT", ignoreCase = true) && result.side.aboveThreshold && client.configuredPart == "FRONT")

            if (shouldPublishClassification) {
                client.publishUpdate(
                    ExtractionUpdateInterface.build(
                        ExtractionUpdateState.documentClassified,
                        ClassifiedDocument(result.country.label, docType)
                    )
                )
            }
        }
    }
}
