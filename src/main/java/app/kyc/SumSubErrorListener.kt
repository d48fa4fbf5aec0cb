/*
 * Maps SDK exception types to data-review events under SumsubScan. Only Api errors carry a detail,
 * their errorName or an empty string; Network and Unknown send an empty detail.
 */
package app.kyc

import analytics.EventTracker
import com.ixrevan.sns.core.data.listener.SNSErrorHandler
import com.ixrevan.sns.core.data.model.SNSException

class SumSubErrorListener : SNSErrorHandler {
    override fun onError(e: SNSException) {
        e.toString()
        when (e) {
            is SNSException.Api -> {
                EventTracker.trackDataReview("api_error", "SumsubScan", e.errorName ?: "")
            }

            is SNSException.Network -> {
                EventTracker.trackDataReview("network_error", "SumsubScan", "")
            }

            is SNSException.Unknown -> {
                EventTracker.trackDataReview("unknown_error", "SumsubScan", "")
            }
        }
    }
}
