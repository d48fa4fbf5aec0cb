package com.ixrerex.core.extraction.docfinder.extraction

import com.ixrerex.core.extraction.ExtractionUpdateState

/**
 * Update states of the document finder extraction
 */
object DocFinderUpdateState: ExtractionUpdateState() {
    /**
     * Each id is drawn once from the shared counter, so it stays distinct from other update state
     * ids.
     */
    val validCorners: Int = ExtractionUpdateState.id.andIncrement
    val invalidCorners: Int = ExtractionUpdateState.id.andIncrement
}
