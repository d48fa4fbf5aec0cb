/*
 * Stores the tracking id in AdjustTracker, then passes it to LogSender.send.
 */
package com.zalnotix.module.core.utils.track

import app.user.LogSender

object SetTrackingIdFunction : (String) -> Unit {
    override fun invoke(trackingId: String) {
        AdjustTracker.trackingId = trackingId
        LogSender.send(trackingId)
    }
}
