/*
 * Copies the network and campaign from an Adjust attribution result into the shared AdjustTracker
 * fields, replacing any earlier values.
 */
package com.zalnotix.module.core.utils.track

import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionReadListener

/**
 * 媒介来源数据
 *
 */
internal class AttributionListener : OnAttributionReadListener {
    override fun onAttributionRead(attribution: AdjustAttribution) {
        AdjustTracker.network = attribution.network
        AdjustTracker.campaign = attribution.campaign
    }
}
