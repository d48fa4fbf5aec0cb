/*
 * Pair of angles parsed from JSON, where a missing angle reads as 0.
 */
package com.ixrerex.core.models

import java.io.Serializable

import org.json.JSONObject

data class TiltRange(val minAngle: Int, val maxAngle: Int) : Serializable {
    /**
     * Both angles must be positive, so a range with either angle at the fromJson default of 0 is
     * invalid.
     */
    val isValid: Boolean get() = minAngle > 0 && maxAngle > 0

    companion object {
        fun fromJson(json: JSONObject): TiltRange {
            return TiltRange(
                minAngle = json.optInt("minAngle", 0),
                maxAngle = json.optInt("maxAngle", 0),
            )
        }
    }
}
