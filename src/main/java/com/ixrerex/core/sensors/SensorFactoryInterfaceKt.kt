/*
 * Exposes sensorFactory, which asks ServiceLocator on every read and passes a lambda that builds a
 * DefaultSensorFactory. JvmName fixes the class name Java callers use.
 */
@file:JvmName("SensorFactoryInterfaceKt")

package com.ixrerex.core.sensors

import com.ixrerex.core.ServiceLocator

fun createDefaultSensorFactory() : SensorFactoryInterface = DefaultSensorFactory()

val sensorFactory: SensorFactoryInterface
    get() = ServiceLocator.getServiceImplementation(SensorFactoryInterface::class.java) { createDefaultSensorFactory() }
