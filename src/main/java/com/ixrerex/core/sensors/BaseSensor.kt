/*
 * Base for Android sensor wrappers. start looks up the device's default sensor for
 * type.androidSensorType and registers a SensorListener built around this instance, using
 * sensorCaptureDelay as the rate. stop unregisters that listener and clears all three references.
 * Subclasses supply handleSensorEvent and getAllData, which are empty here. The eventCallback is
 * only stored by this class.
 */
package com.ixrerex.core.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import com.ixrerex.commons.log.Log

abstract class BaseSensor(
        override val type: SensorType,
        private val sensorCaptureDelay: Int = SensorManager.SENSOR_DELAY_NORMAL,
        private val sensorDefaultValue: FloatArray = DEFAULT_SENSOR_VALUES
) : SensorInterface<Float> {

    /**
     * Only cleared here, by resetAllData. Nothing in this class assigns a real timestamp.
     */
    override var initialTimestamp = ""

    var sensorManager: SensorManager? = null
    var sensor: Sensor? = null
    var sensorListener: SensorListener? = null

    internal var eventCallback: ((SensorEvent?) -> Unit)? = null

    /**
     * The getter and setter are synchronized on the instance, so readers on other threads see
     * whole-array swaps.
     */
    @get:Synchronized @set:Synchronized
    override var latestData = sensorDefaultValue // might use multiple values such as x,y,z

    override fun getAllData() = HashMap<String, Any>()

    open fun handleSensorEvent(event: SensorEvent?) {}

    override fun resetAllData() {
        initialTimestamp = ""
        // This writes three zeros regardless of the sensorDefaultValue passed to the constructor.
        latestData = floatArrayOf(0f, 0f, 0f)
    }

    override fun setEventCallback(callback: (SensorEvent?) -> Unit) {
        eventCallback = callback
    }

    override fun start(context: Context) {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager?.getDefaultSensor(type.androidSensorType)
        Log.d(TAG, "Sensor ${sensor?.name} started")
        // The listener is created even when no sensor exists, so stop can always pass it to
        // unregisterListener.
        sensorListener = SensorListener(this)

        // Devices without this sensor type end here with nothing registered, so no events will
        // arrive.
        if (sensor == null) {
            Log.d(TAG, "Sensor not available on this device")
            return
        }

        sensorManager?.registerListener(sensorListener, sensor, sensorCaptureDelay)
        Log.d(TAG, "Sensor ${sensor?.name} started listening")
    }

    override fun stop() {
        // The name is captured before the sensor reference is nulled below.
        val sensorName = sensor?.name

        sensorManager?.unregisterListener(sensorListener)
        sensorManager = null
        sensorListener = null
        sensor = null
        Log.d(TAG, "Sensor $sensorName stopped listening")
        Log.d(TAG, "Sensor ${sensor?.name} stopped")
    }

    companion object {
        private const val TAG = "BaseSensor"
    }
}
