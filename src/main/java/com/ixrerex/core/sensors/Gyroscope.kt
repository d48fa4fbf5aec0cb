/*
 * Gyroscope sample source that rounds values to three decimal places and emits values[0],
 * values[1] and values[2] under beta, gamma and alpha.
 */
package com.ixrerex.core.sensors

import kotlin.math.roundToInt

class Gyroscope(capturingInterval: Int) : ListBaseSensor(SensorType.GYROSCOPE, capturingInterval) {

    /**
     * Worked example: 0.12345 × 1000 = 123.45, which rounds to 123, giving 0.123.
     */
    override fun roundDataValue(eventValue: Float) = (eventValue * 1000).roundToInt() / 1000f

    override fun createDataMap(
        offsets: List<Long>,
        sensorValues0: List<Float>,
        sensorValues1: List<Float>,
        sensorValues2: List<Float>
    ) = linkedMapOf<String, Any>(
        "timestampOffsetMs" to offsets,
        "beta" to sensorValues0,
        "gamma" to sensorValues1,
        "alpha" to sensorValues2
    )
}
