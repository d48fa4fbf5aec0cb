/*
 * Sends a named event to Adjust, copying each map entry as a string callback parameter, but only
 * when an app provider exists and reports isUpgradeRequired; any exception is swallowed.
 */
package com.zalnotix.module.core.utils.track

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.zalnotix.module.core.provider.IAppProvider
import locator.ServiceLocator2

object AdjustEventTracker {
    @JvmStatic
    fun trackEvent(eventName: String, paramMap: Map<*, *>) {
        try {
            val appProvider = ServiceLocator2.getInstance().appProvider
            if (appProvider == null || !appProvider.isUpgradeRequired()) {
                return
            }
            val adEvent = AdjustEvent(eventName)
            for ((key, value) in paramMap) {
                // A non-String key throws ClassCastException, which is caught, so the event is not
                // sent; a null value becomes the text "null".
                adEvent.addCallbackParameter(key as String, value.toString())
            }
            Adjust.trackEvent(adEvent)
        } catch (e: Exception) {
        }

    }
}
