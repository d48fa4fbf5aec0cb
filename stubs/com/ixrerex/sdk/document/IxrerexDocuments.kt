// Stand-in for the ixrerex SDK's public document model (physical and digital documents, types, variants).
package com.ixrerex.sdk.document

import java.io.Serializable

enum class IxrerexDocumentType {
    ID_CARD, PASSPORT, DRIVING_LICENSE, VISA;

    companion object
}

enum class IxrerexDocumentVariant { PLASTIC, PAPER }

/** A document the user picked to scan. */
sealed interface IxrerexDocument : Serializable

data class IxrerexPhysicalDocument(
    val type: IxrerexDocumentType,
    val variant: IxrerexDocumentVariant,
    val countries: List<String>
) : IxrerexDocument

data class IxrerexDigitalDocument(val type: String, val title: String) : IxrerexDocument
