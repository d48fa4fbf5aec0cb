/*
 * Estimates the current server time by pairing a server timestamp with the monotonic
 * elapsed-realtime clock captured at the same moment. Later readings then advance with device
 * uptime rather than the adjustable wall clock.
 */
package com.ixrerex.core.models

import android.os.SystemClock

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.util.optDate

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import org.json.JSONObject

@PersistWith("TimeModel")
data class TimeModel(
    val serverTime: Long = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis,
    val startRealtime: Long = SystemClock.elapsedRealtime(),
) : StaticModel {

    /**
     * Adds the time elapsed since startRealtime to serverTime. For example, serverTime 1,000,000
     * captured at realtime 5,000 and read at realtime 8,000 gives 1,003,000.
     */
    fun getCurrentTime(elapsedRealtime: Long = SystemClock.elapsedRealtime()): Long {
        return elapsedRealtime - startRealtime + serverTime
    }

    fun getCurrentTimeAsDate(elapsedRealtime: Long = SystemClock.elapsedRealtime()): Date {
        return Date(getCurrentTime(elapsedRealtime))
    }

    companion object {
        fun fromJson(
            jsonObject: JSONObject,
            startRealtime: Long = SystemClock.elapsedRealtime(),
        ): TimeModel {
            // If optDate yields no date, the device's current UTC time is used, so the estimate
            // then follows the local clock.
            val serverTime: Long =
                jsonObject.optDate("timestamp", "yyyy-MM-dd'T'HH:mm:ss.S'Z'")?.time
                    ?: Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
            return TimeModel(serverTime, startRealtime)
        }
    }
}
