/*
 * Suspends for 500 ms, then marks the client active and logs that capturing starts.
 */
package ixrerex.liveness

import com.ixrerex.commons.log.Log
import kotlinx.coroutines.delay

internal suspend fun initialDelay(client: LivenessExtractionClient) {
    delay(500)
    client.active = true
    Log.i("LivenessExtractionClient", "Initial delay passed, starting to capture")
}
