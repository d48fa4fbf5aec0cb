package com.ixrerex.core.extraction

import android.os.SystemClock
import com.ixrerex.commons.log.Log

class ProcessingTimesRecorder {
    private var startTime: Long = -1

    private val lock = Object()
    /**
     * Keeps labels in first-recorded order; each label's list keeps records in the order added.
     */
    private val records: LinkedHashMap<String, MutableList<Long>> = linkedMapOf()

    /**
     * Start timing.
     */
    fun start(): Long {
        startTime = SystemClock.uptimeMillis()
        return startTime
    }

    /**
     * Stop timing.
     */
    fun stop() {
        startTime = -1
    }

    /**
     * Stop timing and reset records.
     */
    fun reset() {
        synchronized(lock) {
            stop()
            records.clear()
        }
    }

    /**
     * Adds new record.
     * [label] will be optionally used to group records in [recordsFor].
     */
    fun addRecord(label: String = "frames") {
        synchronized(lock) {
            // The unset value -1 fails this check, so records are dropped until start() is called
            // again after stop() or reset().
            when (startTime <= 0) {
                true -> {
                    val msg = "startTime is not set, ignoring record! Make sure to call start() before addRecord(...)"
                    Log.w("ProcessingTimesRecorder", msg)
                }
                else -> {
                    // Each record is elapsed milliseconds since the last start(), not since the
                    // previous record.
                    val record = SystemClock.uptimeMillis() - startTime
                    val list = records.getOrPut(label) { mutableListOf() }
                    list += record
                }
            }
        }
    }

    /**
     * Retrieves all records for provided [label] if present.
     * Returns empty list otherwise.
     */
    fun recordsFor(label: String): List<Long> {
        synchronized(lock) {
            return records[label] ?: listOf()
        }
    }
}
