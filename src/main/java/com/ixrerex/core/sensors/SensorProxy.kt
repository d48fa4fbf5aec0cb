/*
 * Holds the sensors that a caller-supplied lambda adds once at construction, and sends start,
 * stop, reset and callback setup to each of them. createSensorDataObject builds the upload map:
 * start time, credential id, sampling interval, and then one entry of collected data for each
 * sensor.
 */
package com.ixrerex.core.sensors

import android.content.Context
import android.hardware.SensorEvent
import com.ixrerex.sdk.credentials.IxrerexCredential
import java.util.Locale

class SensorProxy(collectSensors: (MutableList<SensorInterface<Float>>) -> Unit) {

    /**
     * The empty list is handed to collectSensors, which fills it. This class never adds or removes
     * sensors afterwards.
     */
    private val sensors = ArrayList<SensorInterface<Float>>().also(collectSensors)

    fun createSensorDataObject(activeCredential: IxrerexCredential, sensorSamplingTime: Int): LinkedHashMap<String, Any> {
        if (sensors.isEmpty()) {
            return LinkedHashMap()
        }

        val info = LinkedHashMap<String, Any>()
        // The start time comes from the first sensor alone.
        val sensorStartingTime = sensors.firstOrNull()?.initialTimestamp ?: ""
        info["startTime"] = sensorStartingTime
        info["credentialId"] = activeCredential.data.credentialId
        // Integer division truncates: 2000 gives 20, and 250 gives 2.
        info["samplingIntervalMs"] = (sensorSamplingTime/100)

        // add the captured data of each sensor
        for (sensor in sensors) {
            val data = sensor.getAllData()
            // Keys are the lowercased uploadName. Two sensors with the same uploadName would leave
            // only the later one's data.
            info[sensor.type.uploadName.lowercase(Locale.getDefault())] = data
        }

        return info
    }

    fun firstOrNull(type: SensorType) = sensors.firstOrNull { sensor -> sensor.type == type }

    fun reset() {
        if (sensors.isEmpty()) return
        sensors.forEach { sensor ->
            sensor.resetAllData()
        }
    }

    private var callback: ((SensorEvent?) -> Unit)? = null

    /**
     * One callback is kept for the whole proxy. Matching sensors get dispatchEvent, which reads
     * the field on each event, so a later call replaces the callback for sensors registered
     * earlier too.
     */
    fun setCallback(sensorTypes: List<SensorType>, callback: (SensorEvent?) -> Unit) {
        if (sensors.isEmpty()) return
        this.callback = callback
        sensors.forEach { sensor ->
            if (sensorTypes.contains(sensor.type)) {
                 sensor.setEventCallback(::dispatchEvent)
            }
        }
    }

    /**
     * Events are dropped while no callback is set.
     */
    private fun dispatchEvent(event: SensorEvent?) {
        callback?.invoke(event)
    }

    fun start(context: Context) {
        if (sensors.isEmpty()) return
        sensors.forEach { sensor ->
            sensor.start(context)
        }
    }

    fun stop() {
        if (sensors.isEmpty()) return
        sensors.forEach { sensor ->
            sensor.stop()
        }
    }
}
