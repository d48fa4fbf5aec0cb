/*
 * Stores a received string as AdjustTracker.campaign, overwriting the previous value.
 */
package com.zalnotix.module.core.utils.track

internal object CampaignSetter : (String) -> Unit {
    override operator fun invoke(s: String) {
        AdjustTracker.campaign = s
    }
}
