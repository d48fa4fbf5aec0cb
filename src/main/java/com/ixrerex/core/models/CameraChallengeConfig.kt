/*
 * Builds one camera challenge config from a JSON object. Every key is optional: side falls back to
 * FRONT, manual capture is on, image upload is off and the classifier is empty. Each of the three
 * camera settings gets its own default thresholds.
 */
package com.ixrerex.core.models

import com.ixrerex.sdk.enums.IxrerexCredentialPart
import org.json.JSONObject
import java.util.Locale

data class CameraChallengeConfig(
    val side: IxrerexCredentialPart,
    val manualEnabled: Boolean,
    val uploadImages: Boolean,
    val classifier: String,
    val exposure: CameraChallengePart,
    val focus: CameraChallengePart,
    val whiteBalance: CameraChallengePart,
) {
    companion object {
        fun fromJson(
            json: JSONObject
        ): CameraChallengeConfig {
            val scanPartName = json.optString("side", "FRONT")
            val manualCaptureEnabled = json.optBoolean("manualEnabled", true)

            val uploadImages = json.optBoolean("uploadImages", false)
            val classifier = json.optString("classifier", "")

            // A missing object becomes an empty one, so every field of the part takes its
            // defaults. Here the setup threshold is 0.5 and the cool-down threshold is 0.2.
            val exposureConfig = CameraChallengePart.fromJson(
                json.optJSONObject("exposure") ?: JSONObject(), 0.5, 0.2
            )

            val focusConfig = CameraChallengePart.fromJson(
                json.optJSONObject("focus") ?: JSONObject(), 0.5, 0.1
            )

            val whiteBalanceConfig = CameraChallengePart.fromJson(
                json.optJSONObject("whiteBalance") ?: JSONObject(), 0.35, 0.15
            )

            // The name is upper-cased before matching, so "front" matches FRONT. An unknown name
            // also falls back to FRONT.
            val scanPart = IxrerexCredentialPart.entries
                .firstOrNull { it.name == scanPartName.uppercase(Locale.ROOT) } ?: IxrerexCredentialPart.FRONT

            return CameraChallengeConfig(
                side = scanPart,
                manualEnabled = manualCaptureEnabled,
                uploadImages = uploadImages,
                classifier = classifier,
                exposure = exposureConfig,
                focus = focusConfig,
                whiteBalance = whiteBalanceConfig,
            )
        }
    }
}
