// Stand-in for the ixrerex SDK's frame rate observer: counts frames and reports the count once per sampling period.
package com.ixrerex.core.performance

class FrameRateObserver(private val samplingTimeNs: Long, private val callback: FrameRateCallback) {
    private var periodStart = 0L
    private var frames = 0
    @Volatile
    var isRunning = false
        private set

    @Synchronized
    fun start() {
        isRunning = true
        periodStart = System.nanoTime()
        frames = 0
    }

    @Synchronized
    fun stop() {
        isRunning = false
    }

    /** Counts one frame; at the end of a sampling period the callback gets the period's count. */
    fun doFrame() {
        val sampled: Int
        synchronized(this) {
            if (!isRunning) return
            frames++
            val now = System.nanoTime()
            if (now - periodStart < samplingTimeNs) return
            sampled = frames
            frames = 0
            periodStart = now
        }
        callback.onFramesSampled(sampled)
    }
}
