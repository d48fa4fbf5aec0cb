// Stand-in for the ixrerex SDK's extraction updates: a numbered state with its payload.
package com.ixrerex.core.extraction

import java.util.concurrent.atomic.AtomicInteger

interface ExtractionUpdateInterface<T> {
    val state: Int
    val data: T

    companion object {
        @JvmStatic
        fun <T> build(state: Int, data: T): ExtractionUpdateInterface<T> = ExtractionUpdate(state, data)
    }
}

private data class ExtractionUpdate<T>(override val state: Int, override val data: T) : ExtractionUpdateInterface<T>

/** Update states are numbers handed out in order, so each subclass adds its own after these. */
open class ExtractionUpdateState {
    companion object {
        @JvmField val id = AtomicInteger()
        @JvmField val saveImage = id.getAndIncrement()
        @JvmField val saveDebugImage = id.getAndIncrement()
        @JvmField val saveHighResolutionImage = id.getAndIncrement()
        @JvmField val shotTaken = id.getAndIncrement()
        @JvmField val skipImage = id.getAndIncrement()
        @JvmField val holdStill = id.getAndIncrement()
        @JvmField val holdStraight = id.getAndIncrement()
        @JvmField val centerId = id.getAndIncrement()
        @JvmField val tooClose = id.getAndIncrement()
        @JvmField val moveCloser = id.getAndIncrement()
        @JvmField val flash = id.getAndIncrement()
        @JvmField val tilt = id.getAndIncrement()
        @JvmField val setChallenge = id.getAndIncrement()
        @JvmField val lockExposureAndWhiteBalance = id.getAndIncrement()
        @JvmField val resetOverlay = id.getAndIncrement()
        @JvmField val documentClassified = id.getAndIncrement()
        @JvmField val fallbackRequired = id.getAndIncrement()
    }
}
