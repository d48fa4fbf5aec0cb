/*
 * Builds a serializable set of optional document-part settings from a JSON object.
 */
package com.ixrerex.core.data.digitaldocument

import com.ixrerex.core.util.stringOrNull
import org.json.JSONObject
import java.io.Serializable

/**
 * Options of a digital document part, read from JSON.
 */
data class DigitalDocumentOptions(
    val idType: String? = null,
    val captureType: String? = null,
    val fileType: String? = null,
    val maxPages: Int? = null,
    val url: String? = null
) : Serializable {
    companion object {
        /**
         * String fields go through stringOrNull, but maxPages uses optInt, so a missing or
         * non-numeric value gives 0 rather than null.
         */
        fun fromJson(options: JSONObject): DigitalDocumentOptions {
            return DigitalDocumentOptions(
                options.stringOrNull("idType"),
                options.stringOrNull("captureType"),
                options.stringOrNull("fileType"),
                options.optInt("maxPages", 0),
                options.stringOrNull("url")
            )
        }
    }
}
