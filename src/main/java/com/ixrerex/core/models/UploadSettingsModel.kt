/*
 * Persisted upload settings whose requested and actual upload resolutions both start from the
 * single value parsed from "uploadImageResolution".
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.enums.UploadResolution
import com.ixrerex.core.model.StaticModel

import org.json.JSONException
import org.json.JSONObject

@PersistWith("UploadSettingsModel")
class UploadSettingsModel(
    val requestedImageResolution: UploadResolution = UploadResolutionDefaults.DEFAULT,
    var uploadImageResolution: UploadResolution = UploadResolutionDefaults.DEFAULT,
) : StaticModel {

    companion object {
        @Throws(JSONException::class)
        fun fromJson(jsonObject: JSONObject): UploadSettingsModel {
            val imageUploadResolution =
                UploadResolution.fromString(jsonObject.optString("uploadImageResolution"))

            return UploadSettingsModel(
                requestedImageResolution = imageUploadResolution,
                uploadImageResolution = imageUploadResolution,
            )
        }
    }
}
