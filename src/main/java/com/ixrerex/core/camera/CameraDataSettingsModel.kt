/*
 * Holds camera data settings and rebuilds them from JSON, where each missing key falls back to the
 * same default the constructor uses.
 */
package com.ixrerex.core.camera

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel
import org.json.JSONObject

@PersistWith("CameraDataSettingsModel")
internal class CameraDataSettingsModel(
    val enabled: Boolean = true,
    val maxFrames: Int = 300,
    val minSequenceLen: Int = 5,
    val threshold: Double = 0.99999
) : StaticModel {

    companion object {
        /**
         * The opt getters return the default for values they can't coerce, so malformed input
         * yields defaults rather than exceptions.
         */
        fun fromJson(jsonObject: JSONObject): CameraDataSettingsModel {
            return jsonObject.run {
                val enabled = optBoolean("enabled", true)
                val maxFrames = optInt("maxFrames", 300)
                val minSequence = optInt("minSequenceLen", 5)
                val threshold = optDouble("threshold", 0.99999)
                CameraDataSettingsModel(enabled, maxFrames, minSequence, threshold)
            }
        }
    }
}
