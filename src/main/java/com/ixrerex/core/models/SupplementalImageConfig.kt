/*
 * Builds the supplemental image configuration for one side from JSON. Each element of the images
 * array is handed to SupplementalImage.fromJson.
 */
package com.ixrerex.core.models

import com.ixrerex.core.util.map
import com.ixrerex.core.util.optEnum

import java.io.Serializable

import org.json.JSONObject

data class SupplementalImageConfig(
    val side: String,
    val category: SupplementalImageCategory,
    val images: List<SupplementalImage>,
) : Serializable {
    companion object {
        fun fromJson(json: JSONObject): SupplementalImageConfig {
            // A missing side is taken as "front".
            val side = json.optString("side", "front")
            val category =
                json.optEnum("category", SupplementalImageCategory.UNSUPPORTED)
            // An absent images array gives an empty list rather than null.
            val images =
                json.optJSONArray("images")?.map { it: JSONObject -> SupplementalImage.fromJson(it) } ?: emptyList()
            return SupplementalImageConfig(
                side,
                category,
                images,
            )
        }
    }
}
