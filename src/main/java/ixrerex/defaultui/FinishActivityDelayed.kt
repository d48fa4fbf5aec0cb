package ixrerex.defaultui

import com.ixrerex.defaultui.IxrerexActivity
import kotlinx.coroutines.delay

/**
 * Waits two seconds, then finishes the activity.
 */
suspend fun IxrerexActivity.finishActivityDelayed() {
    // Cancelling the coroutine during this delay skips finish().
    delay(2000L)
    finish()
}
