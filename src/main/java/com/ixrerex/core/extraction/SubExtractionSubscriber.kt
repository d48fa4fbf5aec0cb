/*
 * Keeps the latest result and update, and recycles the bitmap of each saveImage update.
 */
package com.ixrerex.core.extraction

import com.ixrerex.core.extraction.result.ExtractionResult
import com.ixrerex.core.extraction.result.ImageExtractionResult
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.model.SubscriberWithUpdate

internal class SubExtractionSubscriber(private val listener: Function2<ExtractionResult, *, *>) :
    SubscriberWithUpdate<ExtractionUpdateInterface<*>, StaticModel> {
    var result: StaticModel? = null
    var lastUpdate: ExtractionUpdateInterface<*>? = null
    /**
     * Errors are ignored, and result keeps its earlier value.
     */
    override fun onError(t: Throwable) {
    }

    override fun onResult(t: StaticModel) {
        result = t
    }

    override fun onUpdate(u: ExtractionUpdateInterface<*>) {
        lastUpdate = u
        when (u.state) {
            ExtractionUpdateState.saveImage -> {
                // If a saveImage update carries any other data type, this cast throws
                // ClassCastException.
                val data = u.data as ImageExtractionResult
                // After this, lastUpdate still refers to the recycled bitmap, whose pixels can no
                // longer be used.
                data.bitmap.recycle()
            }
        }
    }
}
