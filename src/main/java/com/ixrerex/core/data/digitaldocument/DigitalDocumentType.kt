/*
 * Describes a digital document type read from JSON, with its type key, a title defaulting to empty
 * and the parts it is made of.
 */
package com.ixrerex.core.data.digitaldocument

import com.ixrerex.core.data.document.DocumentType
import com.ixrerex.core.util.map
import org.json.JSONObject
import java.io.Serializable
import java.text.Collator

class DigitalDocumentType(jsonObject: JSONObject) : DocumentType, Serializable {
    override val type = jsonObject.getString("type")
    val title = jsonObject.optString("title", "")
    /**
     * A missing parts array gives an empty list; each element is parsed into a
     * DigitalDocumentPart.
     */
    val parts: List<DigitalDocumentPart> = jsonObject.optJSONArray("parts")
        ?.map { it: JSONObject -> DigitalDocumentPart(it) }
        ?: listOf()

    /**
     * Sorts by type key with the default-locale Collator; any other DocumentType gets -1, placing
     * this one first.
     */
    override fun compareTo(other: DocumentType): Int {
        return if (other is DigitalDocumentType) {
            val collator = Collator.getInstance()
            val ownKey = collator.getCollationKey(type)
            val otherKey = collator.getCollationKey(other.type)

            ownKey.compareTo(otherKey)
        } else -1
    }
}
