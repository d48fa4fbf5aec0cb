/*
 * Gravity sample source that rounds values to four decimal places and emits its columns under
 * timestampOffsetMs, x, y and z.
 */
package com.ixrerex.core.sensors

import kotlin.math.roundToInt

class GravitySensor(capturingInterval: Int) : ListBaseSensor(SensorType.GRAVITY, capturingInterval) {

    /**
     * Worked example: 0.123456 × 10000 = 1234.56, which rounds to 1235, giving 0.1235.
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
