package com.usercentrics.sdk.v2.settings.data

import json.JsonHolder
import json.JsonUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class VariantsSettings(
    @SerialName("enabled") val enabled: Boolean,
    @SerialName("experiments") val experimentsJson: String,
    @SerialName("activateWith") val activateWith: String
) {
    /**
     * Parses the experiments JSON and lists its top-level keys, or returns null if it cannot be parsed.
     */
    fun getVariantKeys(jsonParser: JsonHolder): List<String>? = runCatching {
        // Only a top-level JSON object yields keys: an array, a primitive or malformed text also
        // ends in null, and an empty object gives an empty list.
        val jsonElement = JsonUtils.defaultJson.decodeFromString(JsonObject.serializer(), experimentsJson)
        ArrayList<String>().apply {
            jsonElement.entries.forEach { add(it.key) }
        }
    }.getOrNull()
}
