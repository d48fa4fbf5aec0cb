/*
 * Copies the network and campaign from an Adjust attribution into the shared AdjustTracker fields,
 * overwriting any earlier values.
 */
package com.zalnotix.module.core.utils.track

import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionReadListener

/**
 * Adjust Attribution 监听器
 * 用于接收归因信息
 */
class AdjustAttributionListener : OnAttributionReadListener {
    override fun onAttributionRead(attribution: AdjustAttribution) {
        AdjustTracker.network = attribution.network
        AdjustTracker.campaign = attribution.campaign
    }
}
