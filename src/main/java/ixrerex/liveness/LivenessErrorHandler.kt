/*
 * Handles any exception from the liveness flow in a fixed order. It logs the error and its stack
 * trace, then records a "livenessError" analytics event carrying the exception message. Last, it
 * asks the receiver to fall back with the SCANNING_ERROR reason.
 */
package ixrerex.liveness

import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MetaInfo
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.commons.log.Log
import com.ixrerex.sdk.enums.IxrerexFallbackReason

internal class LivenessErrorHandler(private val receiver: LivenessExtractionClient): (Exception) -> Unit {
    override fun invoke(e: Exception) {
        Log.e("LivenessExtractionClient", "Liveness error: ${e::class.simpleName} | ${e.message}")
        Log.printStackTrace(e)
        Analytics.add(MobileEvents.misc("livenessError", MetaInfo().apply {
            put("message", e.message)
        }))
        receiver.triggerFallback(IxrerexFallbackReason.SCANNING_ERROR)
    }
}
