/*
 * Keeps camera statistics unique by id and, for a timestamp, picks one frame entry plus the
 * highest-count entry as the session.
 */
package com.ixrerex.core.camera

internal class CameraDataResult {
    private val statistics = ArrayList<CameraStatistics>()

    /**
     * Replacing keeps an existing entry's position, so order-based picks below still see it where
     * it was first added.
     */
    fun addStatistics(statistics: CameraStatistics) {
        this.statistics.indexOfFirst { it.id == statistics.id }.let {
            if (it != -1) this.statistics[it] = statistics
            else this.statistics.add(statistics)
        }
    }

    fun getModel(timestamp: Long = 0): CameraDataModel {
        if (statistics.isEmpty()) {
            return CameraDataModel(CameraStatistics(), CameraStatistics())
        }
        // With timestamp 0, the first sequence entry wins. Otherwise the last entry whose
        // start..end range covers the timestamp wins, with end 0 meaning open. Example: A(100–200)
        // and B(150, open) at timestamp 250 picks B.
        val frame = when (timestamp) {
            0L -> statistics.firstOrNull { it.sequence } ?: statistics.last()
            else -> statistics
                .lastOrNull { it.start_time != 0L && it.start_time <= timestamp && ((it.end_time != 0L && it.end_time >= timestamp) || it.end_time == 0L) }
                ?: statistics.lastOrNull { it.timestamp <= timestamp } ?: statistics.last()
        }
        // Ties in count go to the earliest entry.
        val session = statistics.maxByOrNull { it.count } ?: statistics.last()
        return CameraDataModel(frame, session)
    }
}
