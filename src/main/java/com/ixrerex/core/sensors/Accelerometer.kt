/*
 * Accelerometer sample source that rounds each axis value to four decimal places and emits its
 * columns under timestampOffsetMs, x, y and z, in that order.
 */
package com.ixrerex.core.sensors

import kotlin.math.roundToInt

class Accelerometer(capturingInterval: Int) : ListBaseSensor(SensorType.ACCELEROMETER, capturingInterval) {

    /**
     * Worked example: 9.80665 × 10000 = 98066.5, roundToInt gives 98067, and dividing by 10000
     * gives 9.8067.
     */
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
