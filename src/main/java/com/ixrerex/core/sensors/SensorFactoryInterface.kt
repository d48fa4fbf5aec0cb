/*
 * Injectable factory contract that returns a sensor for a SensorType and capture interval.
 */
package com.ixrerex.core.sensors

import com.ixrerex.core.Injected

@Injected
interface SensorFactoryInterface {
    fun getSensor(type: SensorType, capturingInterval: Int): SensorInterface<Float>
}
