package com.zalnotix.module.core.utils.track

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import locator.ServiceLocator2

/**
 * network, campaign and distinctId stay empty strings until a setter or the attribution listener
 * fills them.
 */
object AdjustTracker {
    var network: String = ""
    var campaign: String = ""
    var distinctId: String = ""

    fun trackAdjustEvent(eventName: String, paramMap: Map<*, *>) {
        try {
            val appProvider = ServiceLocator2.getInstance().appProvider
            // Events are dropped, not queued, when there is no app provider or the build is not
            // a production one (isUpgradeRequired).
            if (appProvider != null && appProvider.isUpgradeRequired) {
                val adjustEvent = AdjustEvent(eventName)
                for ((key1, value) in paramMap) {
                    // Every key must be a String; any other key type throws, and the catch below
                    // skips the whole event silently.
                    adjustEvent.addCallbackParameter(
                        key1 as String,
                        value.toString() + ""
                    )
                }
                Adjust.trackEvent(adjustEvent)
            }
        } catch (e: Exception) {
            // 上报失败时忽略
        }
    }
}
