/*
 * Keeps every sensor event as a SensorData sample holding its three raw values and the gap in
 * milliseconds since the previous sample. getAllData turns the samples into parallel column lists,
 * rounded by the subclass and labelled by createDataMap. handleSensorEvent, resetAllData and
 * getAllData are synchronized on the instance, so the list is never changed while it is being
 * read.
 */
package com.ixrerex.core.sensors

import android.content.Context
import android.hardware.SensorEvent

abstract class ListBaseSensor(type: SensorType, sensorCaptureDelay: Int) : BaseSensor(type, sensorCaptureDelay) {

    private val samples = ArrayList<SensorData>()
    private var lastTimestamp = 0L

    @Synchronized
    override fun handleSensorEvent(event: SensorEvent?) {
        val currentTimestamp = System.currentTimeMillis()
        // Zero only if an event comes in before start or reset. The first offset is then 0.
        if (lastTimestamp == 0L) {
            lastTimestamp = currentTimestamp
        }
        // Offsets are gaps between samples, not totals. If start runs at 990 and events arrive at
        // 1000, 1020 and 1045, the offsets are 10, 20 and 25.
        val offset = currentTimestamp - lastTimestamp
        val sensorDataElement = SensorData(
            offset,
            event?.values?.get(0)?:0f,
            event?.values?.get(1)?:0f,
            event?.values?.get(2)?:0f
        )
        samples.add(sensorDataElement)
        lastTimestamp = currentTimestamp
    }

    @Synchronized
    override fun resetAllData() {
        super.resetAllData()
        samples.clear()
        // Offsets after a reset are measured from the moment of the reset.
        lastTimestamp = System.currentTimeMillis()
    }

    override fun start(context: Context) {
        // This is set before registration, so the first offset counts from start.
        lastTimestamp = System.currentTimeMillis()
        super.start(context)
    }

    /**
     * Samples are stored raw, and rounding happens only here, on every read.
     */
    @Synchronized
    override fun getAllData(): LinkedHashMap<String, Any> {
        val offsets = ArrayList<Long>()
        val sv0 = ArrayList<Float>()
        val sv1 = ArrayList<Float>()
        val sv2 = ArrayList<Float>()
        samples.forEach {
            offsets.add(it.timestamp)
            sv0.add(roundDataValue(it.sensorValue0))
            sv1.add(roundDataValue(it.sensorValue1))
            sv2.add(roundDataValue(it.sensorValue2))
        }
        return createDataMap(offsets, sv0, sv1, sv2)
    }

    abstract fun roundDataValue(eventValue: Float): Float
    abstract fun createDataMap(offsets: List<Long>, sensorValues0: List<Float>, sensorValues1: List<Float>, sensorValues2: List<Float>) : LinkedHashMap<String,Any>
}
