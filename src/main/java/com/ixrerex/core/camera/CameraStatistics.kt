/*
 * Serializable record of one camera statistics entry.
 */
package com.ixrerex.core.camera

import java.io.Serializable

data class CameraStatistics(
    var id: Int = 0,
    var timestamp: Long = 0,
    var label: String? = null,
    var sequence: Boolean = false,
    var count: Int = 0,
    var start_time: Long = 0,
    var end_time: Long = 0
) : Serializable {

    /**
     * An open entry with end 0 is measured up to timestamp, so start 100 and timestamp 160 give
     * 60. No start gives 0.
     */
    fun getDuration(): Long {
        return when {
            start_time == 0L -> 0L
            end_time == 0L -> timestamp - start_time
            else -> end_time - start_time
        }
    }
}
