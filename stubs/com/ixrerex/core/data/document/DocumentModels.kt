// Stand-in for the ixrerex SDK's physical document description: its type, variant and parts.
package com.ixrerex.core.data.document

import com.ixrerex.core.data.ScanMode
import com.ixrerex.sdk.document.IxrerexDocumentType
import com.ixrerex.sdk.document.IxrerexDocumentVariant
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import java.io.Serializable

/** One side of a document and the ways it can be captured, preferred first. */
data class DocumentPart(val side: IxrerexCredentialPart, val extraction: List<ScanMode>) : Serializable

/** A variant of a document type, e.g. a plastic card; [format] names its size class (ID-1, ID-3, ...). */
data class DocumentVariant(val variant: IxrerexDocumentVariant, val format: String, val parts: List<DocumentPart>) : Serializable

data class PhysicalDocumentType(val idType: IxrerexDocumentType, val variants: List<DocumentVariant>) : DocumentType {
    override val type: String get() = idType.name

    /** Physical types sort by their SDK type. */
    override fun compareTo(other: DocumentType): Int =
        if (other is PhysicalDocumentType) idType.compareTo(other.idType) else type.compareTo(other.type)
}
