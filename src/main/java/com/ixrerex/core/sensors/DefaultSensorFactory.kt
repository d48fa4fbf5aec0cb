/*
 * Maps each SensorType to its concrete sensor class and passes capturingInterval through as the
 * Android capture delay. The `when` has no else branch, so a new SensorType will not compile until
 * it gets a branch here.
 */
package com.ixrerex.core.sensors

class DefaultSensorFactory : SensorFactoryInterface {
    override fun getSensor(type: SensorType, capturingInterval: Int): BaseSensor = when (type) {
        SensorType.ACCELEROMETER -> Accelerometer(capturingInterval)
        SensorType.GRAVITY -> GravitySensor(capturingInterval)
        SensorType.GYROSCOPE -> Gyroscope(capturingInterval)
        SensorType.LIGHT -> LightSensor(capturingInterval)
        SensorType.LINEAR_ACCELEROMETER -> LinearAccelerometer(capturingInterval)
    }
}
