/*
 * Image data with a best-selfie flag that clear resets to false and that upload metadata reports
 * as its only field, bestSelfieShot.
 */
package com.ixrerex.liveness.image

import com.ixrerex.commons.camera.ImageData
import org.json.JSONObject

class LivenessImageData : ImageData() {
    var bestSelfie = false

    override fun clear() {
        super.clear()
        bestSelfie = false
    }

    override fun getUploadMetadata(): JSONObject {
        return JSONObject().put("bestSelfieShot", bestSelfie)
    }
}
