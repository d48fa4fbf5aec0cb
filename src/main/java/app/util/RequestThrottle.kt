package app.util

import android.os.SystemClock

/**
 * Drops repeats of one request: a key asked again within its interval is throttled.
 */
object RequestThrottle {
    private val lastTimes = HashMap<String, Long>()

    /**
     * True when [key] was let through less than [intervalMs] ago; otherwise records now and returns
     * false, so the caller goes ahead.
     */
    @JvmStatic
    @Synchronized
    fun isThrottled(intervalMs: Long, key: String): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastTimes[key]
        if (last != null && now - last < intervalMs) return true
        lastTimes[key] = now
        return false
    }
}
