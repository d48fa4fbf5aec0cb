/*
 * Adds a default alignment check that compares the detected document corners with the extraction
 * area and turns the result into a guidance state.
 */
package com.ixrerex.core.processor.alignment

import android.graphics.Rect
import com.ixrerex.core.data.document.CornerPoints
import com.ixrerex.core.processor.CornerPointImageProcessorInterface

interface AlignmentProcessorInterface: CornerPointImageProcessorInterface {

    fun checkDocumentPosition(
        config: AlignmentConfig,
        corners: CornerPoints,
        extractionArea: Rect,
        isPortrait: Boolean
    ): AlignmentProcessorState {
        // The config margins are passed as percentages, and the comparison returns an integer
        // code.
        val position = corners.compareCornersRelativeToPreview(
            isPortrait = isPortrait,
            extractionRect = extractionArea,
            marginPercentHorizontal = config.horizontalMargin,
            marginPercentVertical = config.verticalMargin
        )

        // Only -1 and 1 mean the document is out of place; any other code, including 0, counts as
        // valid.
        return when {
            position == -1 -> AlignmentProcessorState.MoveCloser
            position == 1 -> AlignmentProcessorState.TooClose
            else -> AlignmentProcessorState.Valid
        }
    }
}
