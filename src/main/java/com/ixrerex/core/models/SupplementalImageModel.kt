/*
 * Persisted static model that holds the list of supplemental image configurations. fromJson
 * converts each array element through SupplementalImageConfig.fromJson, and the no-argument form
 * holds an empty list.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.util.map

import org.json.JSONArray
import org.json.JSONObject

@PersistWith("SupplementalImageModel")
data class SupplementalImageModel(val imageConfigs: List<SupplementalImageConfig> = emptyList()) :
    StaticModel {
    companion object {
        fun fromJson(jsonArray: JSONArray) =
            SupplementalImageModel(imageConfigs = jsonArray.map { it: JSONObject -> SupplementalImageConfig.fromJson(it) })
    }
}
