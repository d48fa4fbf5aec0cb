// Stand-in for the ixrerex SDK's frame rate check: counts sampling periods below the threshold.
package com.ixrerex.core.performance

/** Told how many frames went through in the last sampling period. */
interface FrameRateCallback {
    fun onFramesSampled(frames: Int)
}

/**
 * A period with fewer frames than [frameRateThreshold] is a violation; once there are more than
 * [violationLimit] violations in a row, the check fails until [reset].
 */
class FrameRateCheck(private val frameRateThreshold: Int, private val violationLimit: Int) {
    private var violations = 0

    /** False when the frame rate stayed too low for too long. */
    @Synchronized
    fun checkFrameRate(frames: Int): Boolean {
        violations = if (frames < frameRateThreshold) violations + 1 else 0
        return violations <= violationLimit
    }

    @Synchronized
    fun reset() {
        violations = 0
    }
}
