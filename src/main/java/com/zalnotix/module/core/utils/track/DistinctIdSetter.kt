/*
 * Saves a received id as AdjustTracker.distinctId, then passes the same id to
 * TrackReporter.uploadAdjustId.
 */
package com.zalnotix.module.core.utils.track

import app.data.TrackReporter

internal object DistinctIdSetter : (String) -> Unit {
    override operator fun invoke(s: String) {
        AdjustTracker.distinctId = s
        TrackReporter.uploadAdjustId(s)
    }
}
