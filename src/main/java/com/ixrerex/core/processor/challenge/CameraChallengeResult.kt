/*
 * Collects the measured frames and camera capabilities of one camera challenge and turns them into
 * an extraction result. getExtractionResult serializes toJson to a string, gzips it and wraps the
 * bytes in a DataExtractionResult. The result's classifier always comes from this object, so the
 * classifier argument is ignored, and a null side becomes an empty string.
 */
package com.ixrerex.core.processor.challenge

import com.ixrerex.commons.camera.CameraCapabilities
import com.ixrerex.commons.camera.CameraCapabilitiesData
import com.ixrerex.core.data.scan.ByteArrayData
import com.ixrerex.core.extraction.result.DataExtractionResult
import com.ixrerex.core.extraction.result.ExtractionResult
import com.ixrerex.core.extraction.result.ExtractionResultProvider
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.util.toGzip
import org.json.JSONArray
import org.json.JSONObject

data class CameraChallengeResult internal constructor(
    val classifier: String,
    var capabilities: CameraCapabilities = CameraCapabilitiesData(),
    var frames: MutableList<CameraChallengeFrame> = ArrayList()
) : StaticModel, ExtractionResultProvider {

    override fun getExtractionResult(
        side: String?,
        classifier: String?,
        batchId: String?
    ): ExtractionResult {
        val challengeBytes = ByteArrayData().apply {
            data = toGzip(toJson().toString())
            mimeType = "application/x-gzip-compressed"
        }

        return DataExtractionResult(
            side.orEmpty(),
            this.classifier,
            batchId,
            challengeBytes
        )
    }

    /**
     * Capabilities are listed by name only for flags that are true, so a camera with none gives an
     * empty array; images keeps frame order, and whiteBalanceModes is left out entirely when the
     * list is empty.
     */
    internal fun toJson(): JSONObject {
        return JSONObject().also {
            val capabilityList = JSONArray()
            if(capabilities.canAdjustFocus) {
                capabilityList.put("FOCUS")
            }
            if(capabilities.canAdjustExposure) {
                capabilityList.put("EXPOSURE")
            }
            if(capabilities.canAdjustWhiteBalance) {
                capabilityList.put("WHITE_BALANCE")
            }
            it.put("capabilities", capabilityList)
            it.put("images", JSONArray(frames.map { frame -> frame.toJsonObject() }))
            it.put("cameraInfo", capabilities.info)
            val availableWhiteBalanceModes = capabilities.availableWhiteBalanceModes
            if (availableWhiteBalanceModes.isNotEmpty()) {
                it.put("whiteBalanceModes", JSONArray(availableWhiteBalanceModes))
            }
        }
    }
}
