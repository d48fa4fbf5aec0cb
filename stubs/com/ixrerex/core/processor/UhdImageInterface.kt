// Stand-in for the ixrerex SDK's interface of processors that take a high-resolution picture when told to.
package com.ixrerex.core.processor

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.Frame

interface UhdImageInterface {
    val uhdImageRequired: Boolean

    fun process(bitmap: Bitmap, extractionArea: Rect, metadata: Frame.Metadata, takeImage: Boolean): ProcessorState
}
