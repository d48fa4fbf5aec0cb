// Stand-in for the ixrerex SDK's interface of image stores (where captured frames are written).
package com.ixrerex.core.image

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.core.models.AuthorizationModel

interface ImageStoreInterface {
    fun configure(
        sessionKey: AuthorizationModel.SessionKey?,
        compressFormat: Bitmap.CompressFormat,
        compressQuality: Int,
        mimeType: String,
        fileType: String
    )
    fun start()
    fun stop(awaitTermination: Boolean)
    fun add(imageData: ImageData, frame: Frame, extractionArea: Rect)
    fun delete(data: ImageData)
}
