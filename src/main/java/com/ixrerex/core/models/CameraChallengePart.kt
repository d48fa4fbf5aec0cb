/*
 * Holds one camera setting's range, thresholds and hold-still time, read from JSON with a default
 * for each field.
 */
package com.ixrerex.core.models

import org.json.JSONObject

data class CameraChallengePart(
    val min: Int,
    val max: Int,
    val setupThreshold: Float,
    val coolDownThreshold: Float,
    val holdStillTime: Long,
) {
    companion object {
        fun fromJson(
            json: JSONObject,
            defaultSetupThreshold: Double = 0.0,
            defaultCoolDownThreshold: Double = 0.0
        ): CameraChallengePart {
            // An empty object gives min and max of 1 and a hold time of 0. The thresholds come
            // from the caller's defaults, which are 0.0 unless given.
            val min = json.optInt("min", 1)
            val max = json.optInt("max", 1)
            // The value is read as a double and narrowed to Float. A missing or non-numeric value
            // yields the default.
            val setupThreshold = json.optDouble("setupThreshold", defaultSetupThreshold).toFloat()
            val coolDownThreshold = json.optDouble("coolDownThreshold", defaultCoolDownThreshold).toFloat()
            val holdStillTime = json.optLong("holdStillTime", 0L)

            return CameraChallengePart(
                min = min,
                max = max,
                setupThreshold = setupThreshold,
                coolDownThreshold = coolDownThreshold,
                holdStillTime = holdStillTime,
            )
        }
    }
}
