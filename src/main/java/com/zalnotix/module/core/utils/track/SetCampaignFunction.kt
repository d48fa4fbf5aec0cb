/*
 * Function object that stores a given campaign string in AdjustTracker.campaign.
 */
package com.zalnotix.module.core.utils.track

object SetCampaignFunction : (String) -> Unit {
    override fun invoke(campaign: String) {
        AdjustTracker.campaign = campaign
    }
}
