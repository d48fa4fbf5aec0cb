/*
 * Decides whether a document is single-, double- or unknown-sided from the cached per-country
 * config. An explicit config key is looked up directly. Otherwise every type key the handler
 * reports for the document is looked up, and those answers must agree.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocumentLogger
import com.ixrevan.sns.internal.features.presentation.preview.photo.SNSPreviewPhotoDocumentViewModel.DocumentSideness

/**
 * Resolves whether a document is single or double sided from the per-country documents config.
 * Uses [CaptureOperationHandler] to get the document type keys for a document, then looks up
 * their `doubleSided` flag in the config.
 */
internal class DocumentSidenessResolver(
    private val dynamicRepository: DynamicRepository,
    private val documentSource: CaptureOperationHandler
) {

    /**
     * Resolves document sideness for the given [document], [countryCode], and optional [configKey].
     */
    suspend fun resolveSidenessForDocument(
        document: Document,
        countryCode: String?,
        configKey: String? = null
    ): DocumentSideness {
        DocumentLogger.log(
            "DocCapture",
            "resolveDocumentSideness for $countryCode and $configKey"
        )

        // Only the cached config is read, so a missing cache, a missing country entry or an entry
        // that is not a map leaves this null, which ends as UNKNOWN.
        val countryConfig = countryCode?.let {
            dynamicRepository.getCachedConfig()?.documentsByCountry?.get(it) as? Map<String, Any>
        }

        // A given config key takes precedence over the per-type lookup, but with a null country
        // code the config is null and the flag is null too.
        val doubleSided = if (configKey != null) {
            // Direct config key lookup
            getDoubleSidedFlag(countryConfig, configKey)
        } else if (countryCode != null) {
            resolveDoubleSidedForTypes(document, countryCode, countryConfig)
        } else {
            null
        }

        return when (doubleSided) {
            true -> DocumentSideness.DOUBLE
            false -> DocumentSideness.SINGLE
            else -> DocumentSideness.UNKNOWN
        }
    }

    private suspend fun resolveDoubleSidedForTypes(
        document: Document,
        countryCode: String,
        countryConfig: Map<String, Any>?
    ): Boolean? {
        val docTypes = documentSource.documentTypesFor(document, countryCode)
        val results = docTypes.map { type -> getDoubleSidedFlag(countryConfig, type) }
        val unique = results.toSet()
        // All types must give the same answer: [true, true] gives true, while [true, false] or
        // [true, null] gives null, and so does an empty type list.
        return if (unique.size == 1) unique.single() else null
    }

    private fun buildDoubleSidedPath(docType: String): List<String> {
        return listOf(docType, "doubleSided")
    }

    /**
     * Walks the path of the doc type and then doubleSided: {"PASSPORT": {"doubleSided": false}}
     * with "PASSPORT" gives false, and a missing step or a non-Boolean flag gives null.
     */
    private fun getDoubleSidedFlag(element: Map<String, Any?>?, docType: String): Boolean? {
        if (element == null) return null
        val filteredTypes = buildDoubleSidedPath(docType)
        var current: Map<String, Any?> = element
        for (i in 0 until filteredTypes.size - 1) {
            val entry = current.get(filteredTypes[i]) as? Map<String, Any?> ?: return null
            current = entry.filterValues { it != null }
        }
        return current.get(filteredTypes.last()) as? Boolean
    }
}
