/*
 * Runs one frame through process while holding processingLock, then notifies the frame-rate
 * observer if there is one.
 */
package com.ixrerex.core.extraction

internal suspend fun ExtractionClient.processFrameCoroutine() {
    processingLock.a()

    synchronized(processingLock) {
        process(extractionInput = extractionInput, cameraSettings = cameraSettings, extractionArea = extractionArea)
    }

    frameRateObserver?.doFrame()
}
