// Stand-in for the ixrerex SDK's sensor kinds, mapped to the platform sensor types.
package com.ixrerex.core.sensors

import android.hardware.Sensor

enum class SensorType(val androidSensorType: Int) {
    ACCELEROMETER(Sensor.TYPE_ACCELEROMETER),
    GRAVITY(Sensor.TYPE_GRAVITY),
    GYROSCOPE(Sensor.TYPE_GYROSCOPE),
    LIGHT(Sensor.TYPE_LIGHT),
    LINEAR_ACCELEROMETER(Sensor.TYPE_LINEAR_ACCELERATION);

    /** The key (lower-cased by the uploader) under which this sensor's samples are sent. */
    val uploadName: String get() = name
}
