/*
 * Parses one supplemental image entry from JSON into a serializable value. Each field falls back
 * to a fixed default, so a missing key yields that default instead of an exception.
 */
package com.ixrerex.core.models

import java.io.Serializable

import org.json.JSONObject

data class SupplementalImage(
    val classifier: String,
    val flash: Boolean,
    val tiltRange: TiltRange?,
    val usabilityExpected: Boolean,
    val holdStillTime: Long,
) : Serializable {
    companion object {
        fun fromJson(json: JSONObject): SupplementalImage {
            val classifier = json.optString("classifier", "N/A")
            val flash = json.optBoolean("flash", false)
            // The range is read from the key "tilted". When that key is absent or not an object,
            // tiltRange stays null rather than becoming a zero range.
            val tiltRange = json.optJSONObject("tilted")?.let { TiltRange.fromJson(it) }
            val usabilityExpected = json.optBoolean("usabilityExpected", false)
            val holdStillTime = json.optLong("holdStillTime", 0)
            return SupplementalImage(
                classifier,
                flash,
                tiltRange,
                usabilityExpected,
                holdStillTime
            )
        }
    }
}
