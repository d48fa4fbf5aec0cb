/*
 * An extraction result that holds the captured bitmap plus optional image metadata and camera
 * connection data; classifier falls back to side when it is not given.
 */
package com.ixrerex.core.extraction.result

import android.graphics.Bitmap
import com.ixrerex.commons.camera.ImageMetadata
import com.ixrerex.core.camera.CameraConnectionData

data class ImageExtractionResult(
        val bitmap: Bitmap,
        override val side: String,
        override val classifier: String = side,
        override val batchId: String? = null,
        val imageMetadata: ImageMetadata? = null,
        val cameraConnectionData: CameraConnectionData? = null) : ExtractionResult(side, classifier)
