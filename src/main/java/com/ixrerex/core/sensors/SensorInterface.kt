/*
 * Injectable contract for one sensor: start and stop capture, read or clear the collected data as
 * a map, and register a per-event callback.
 */
package com.ixrerex.core.sensors

import android.content.Context
import android.hardware.SensorEvent
import com.ixrerex.core.Injected

@Injected
interface SensorInterface<T> {

    val type: SensorType
    val initialTimestamp: String

    val latestData: FloatArray // might use multiple values such as x,y,z

    fun start(context: Context)
    fun stop()
    fun getAllData(): HashMap<String, Any>
    fun resetAllData()
    fun setEventCallback(callback: (SensorEvent?) -> Unit)
}
