// Stand-in for the ixrerex SDK's document type interface (a named type, ordered).
package com.ixrerex.core.data.document

import java.io.Serializable

interface DocumentType : Comparable<DocumentType>, Serializable {
    val type: String
}
