/*
 * Holds the camera challenge configs parsed from a JSON array, with each element passed through
 * CameraChallengeConfig.fromJson by the mapNotNull helper.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.util.mapNotNull
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@PersistWith("CameraChallengeModel")
data class CameraChallengeModel(val configs: List<CameraChallengeConfig> = listOf()) : StaticModel {
    companion object {
        private fun parseConfig(configJson: JSONObject): CameraChallengeConfig {
            return CameraChallengeConfig.fromJson(configJson)
        }

        @Throws(JSONException::class)
        fun fromJson(json: JSONArray): CameraChallengeModel {
            return CameraChallengeModel(json.mapNotNull(::parseConfig))
        }
    }
}
