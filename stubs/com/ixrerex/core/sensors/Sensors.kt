// Stand-in for the ixrerex SDK's sensor listener, default values, light sensor and linear accelerometer.
package com.ixrerex.core.sensors

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlin.math.roundToInt

@JvmField val DEFAULT_SENSOR_VALUES = floatArrayOf(0f, 0f, 0f)

/** A light reading of -1 lux means no reading. */
@JvmField val LIGHT_SENSOR_DEFAULT_VALUE = floatArrayOf(-1f)

/** Passes each sensor event to the sensor and to its event callback. */
class SensorListener(private val sensor: BaseSensor) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent?) {
        event?.values?.let { sensor.latestData = it.copyOf() }
        sensor.handleSensorEvent(event)
        sensor.eventCallback?.invoke(event)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}

/** Keeps the latest light level in lux. */
class LightSensor(capturingInterval: Int) : BaseSensor(SensorType.LIGHT, capturingInterval, LIGHT_SENSOR_DEFAULT_VALUE) {
    override fun resetAllData() {
        super.resetAllData()
        latestData = LIGHT_SENSOR_DEFAULT_VALUE
    }

    override fun getAllData() = HashMap<String, Any>().apply {
        if (latestData[0] != LIGHT_SENSOR_DEFAULT_VALUE[0]) put("lux", latestData[0])
    }
}

class LinearAccelerometer(capturingInterval: Int) : ListBaseSensor(SensorType.LINEAR_ACCELEROMETER, capturingInterval) {
    override fun roundDataValue(eventValue: Float) = (eventValue * 10000).roundToInt() / 10000f

    override fun createDataMap(
        offsets: List<Long>,
        sensorValues0: List<Float>,
        sensorValues1: List<Float>,
        sensorValues2: List<Float>
    ) = linkedMapOf<String, Any>(
        "timestampOffsetMs" to offsets,
        "x" to sensorValues0,
        "y" to sensorValues1,
        "z" to sensorValues2
    )
}
