/*
 * Wraps the classifier's labelled entries and picks out the side, country and document-type
 * entries by key, using an empty, zero-confidence entry when a key is absent.
 */
package com.ixrerex.core.extraction.docfinder.classifier

data class DocumentClassifierResult(val entries: List<Entry>) {
    data class Entry(val key: String, val label: String, val confidence: Float, val aboveThreshold: Boolean)

    val side = entries.firstOrNull { it.key == "classifier" } ?: Entry("classifier", "", 0.0f, false)
    val country = entries.firstOrNull { it.key == "country" } ?: Entry("country", "", 0.0f, false)
    val type = entries.firstOrNull { it.key == "idtype" } ?: Entry("idtype", "", 0.0f, false)
}
