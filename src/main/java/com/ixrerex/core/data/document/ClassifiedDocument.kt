package com.ixrerex.core.data.document

import com.ixrerex.sdk.document.IxrerexDocumentType

/**
 * Represents the analyzed data of a document
 */
data class ClassifiedDocument(
    val country: String,
    val type: IxrerexDocumentType
)
