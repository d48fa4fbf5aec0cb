/*
 * Maps linear-acceleration, magnetic-field and gyroscope readings to DaClient2 events named accel,
 * magnet and gyro. The three axis values become the string attributes x, y and z. Any other sensor
 * type yields null, which sendSensorEvent logs and drops.
 */
package com.ixrerex.liveness

import android.hardware.Sensor
import android.hardware.SensorEvent

internal fun SensorEvent.toDaClient2Event(timestamp: Long): DaClient2.Event? = when (sensor.type) {

    Sensor.TYPE_LINEAR_ACCELERATION -> DaClient2.Event(
        "accel",
        timestamp,
        arrayOf(
            "x" to values[0].toString(),
            "y" to values[1].toString(),
            "z" to values[2].toString()
        )
    )

    Sensor.TYPE_MAGNETIC_FIELD -> DaClient2.Event(
        "magnet",
        timestamp,
        arrayOf(
            "x" to values[0].toString(),
            "y" to values[1].toString(),
            "z" to values[2].toString()
        )
    )

    Sensor.TYPE_GYROSCOPE -> DaClient2.Event(
        "gyro",
        timestamp,
        arrayOf(
            "x" to values[0].toString(),
            "y" to values[1].toString(),
            "z" to values[2].toString()
        )
    )
    else -> null
}
