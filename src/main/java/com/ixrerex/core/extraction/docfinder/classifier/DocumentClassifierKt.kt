/*
 * Maps the classifier's short type labels to IxrerexDocumentType values.
 */
@file:JvmName("DocumentClassifierKt")

package com.ixrerex.core.extraction.docfinder.classifier

import com.ixrerex.sdk.document.IxrerexDocumentType

/**
 * Any other label, including the "-" placeholder, yields null.
 */
internal fun IxrerexDocumentType.Companion.fromClassifiedType(classifiedType: String): IxrerexDocumentType? = when (classifiedType) {
    "ID" -> IxrerexDocumentType.ID_CARD
    "P" -> IxrerexDocumentType.PASSPORT
    "DL" -> IxrerexDocumentType.DRIVING_LICENSE
    "V" -> IxrerexDocumentType.VISA
    else -> null
}
