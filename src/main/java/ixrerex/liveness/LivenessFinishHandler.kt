/*
 * Publishes a finished liveness model at most once. Only the call that flips busy from false to
 * true sets the result and publishes; later calls do nothing while busy stays true.
 */
package ixrerex.liveness

import com.ixrerex.commons.log.Log
import com.ixrerex.core.extraction.liveness.extraction.LivenessDataModel

internal class LivenessFinishHandler(private val receiver: LivenessExtractionClient): (LivenessDataModel) -> Unit {
    override fun invoke(model: LivenessDataModel) {
        if (!receiver.busy.getAndSet(true)) {
            receiver.setResult(true)
            Log.i("LivenessExtractionClient", "Finished image capturing")
            receiver.publishResult(model)
        }
    }
}
