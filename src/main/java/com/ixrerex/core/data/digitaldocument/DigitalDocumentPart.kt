/*
 * Parses one part of a digital document from JSON into a credential part, an extraction mode and
 * its options.
 */
package com.ixrerex.core.data.digitaldocument

import com.ixrerex.core.data.ScanMode
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import org.json.JSONObject
import java.io.Serializable

class DigitalDocumentPart(jsonObject: JSONObject) : Serializable {
    /**
     * getString and valueOf throw if "part" is missing or names no constant; "extraction" below
     * behaves the same.
     */
    val part = IxrerexCredentialPart.valueOf(jsonObject.getString("part"))
    val extraction: ScanMode
    val options: DigitalDocumentOptions

    init {
        val extractionString = jsonObject.getString("extraction")
        // PDF extraction is handled as a file
        extraction = if(extractionString == "PDF") ScanMode.FILE else ScanMode.valueOf(extractionString)
        // A missing options object gives an all-null default instead of failing.
        val optsJson = jsonObject.optJSONObject("options")
        options = if (optsJson == null) DigitalDocumentOptions()
            else DigitalDocumentOptions.fromJson(optsJson)
    }
}
