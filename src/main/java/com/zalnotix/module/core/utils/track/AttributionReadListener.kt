/*
 * Copies Adjust's attribution network and campaign into AdjustTracker's shared fields when the SDK
 * reports the attribution.
 */
package com.zalnotix.module.core.utils.track

import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionReadListener

class AttributionReadListener : OnAttributionReadListener {
  override fun onAttributionRead(attribution: AdjustAttribution) {
    AdjustTracker.network = attribution.network
    AdjustTracker.campaign = attribution.campaign
  }
}
