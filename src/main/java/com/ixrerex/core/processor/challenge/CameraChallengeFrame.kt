package com.ixrerex.core.processor.challenge

import android.graphics.Color
import com.ixrerex.commons.camera.CaptureSettings
import com.ixrerex.commons.camera.Frame
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * This class stores the results of a challenge evaluated for one frame.
 */
data class CameraChallengeFrame(
    /**
     * Name of the classifier of the challenge.
     */
    val classifier: String,
    /**
     * The color the challenge is checking for.
     */
    val color: Int,
    /**
     * Time taken to determine the color.
     */
    val colorTime: Long,
    /**
     * Deviation value computed for the frame.
     */
    val deviation: Double,
    /**
     * The time it takes for calculating the deviation.
     */
    val deviationTime: Long,
    /**
     * The settings the used camera source has reported for the concerning frame.
     */
    var settings: CaptureSettings,
    /**
     * The metadata the used camera source has reported for the concerning frame.
     */
    val metadata: Frame.Metadata,
    /**
     * The calculated state of the challenge for the concerning frame.
     */
    var state: CameraChallengeState
) {
    /**
     * Throws if put rejects a value, such as a NaN or infinite focus when deviation is non-finite.
     */
    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject {
        return JSONObject().apply {
            put("classifier", classifier)
            // The enum constant name is written, so renaming a CameraChallengeState constant
            // changes the output.
            put("state", state.name)
            put("timestamp", metadata.timestamp)
            // Each channel is 0–255, unpacked from the ARGB int; alpha is not written.
            put("red", Color.red(color))
            put("green", Color.green(color))
            put("blue", Color.blue(color))
            // deviation scaled down by 255^3
            put("focus", deviation / 16581375)
            put("fNumber", metadata.aperture)
            put("exposure", metadata.shutterSpeed)
            put("iso", metadata.iso)
            put("lensPosition", metadata.lensPosition)
            // A null colorSpaceTransform becomes an empty array, so the key is always present.
            put("colorMatrix", metadata.colorSpaceTransform?.let { JSONArray(it) } ?: JSONArray())
        }
    }
}
