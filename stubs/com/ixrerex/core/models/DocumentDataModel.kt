// Stand-in for the ixrerex SDK's data read from a document (its issuing country and fields), added to the upload request.
package com.ixrerex.core.models

import java.io.Serializable
import org.json.JSONObject

class DocumentDataModel(val issuingCountry: String? = null, val fields: Map<String, String> = emptyMap()) : Serializable {
    /** Adds the read fields to the upload request of [scanPartModel]. */
    fun fillRequest(request: JSONObject, scanPartModel: PhysicalIdScanPartModel) {
        if (fields.isNotEmpty()) request.put("documentData", JSONObject(fields))
    }
}
