// Stand-in for the ixrerex SDK's service locator: one implementation per interface, registered or made by a fallback factory.
package com.ixrerex.core

object ServiceLocator {
    private val services = HashMap<Class<*>, Any>()

    @JvmStatic
    fun <T : Any> register(type: Class<T>, implementation: T) {
        synchronized(services) { services[type] = implementation }
    }

    /** The registered implementation of [type]; else the one [fallback] makes, kept for later calls. */
    @JvmStatic
    @JvmOverloads
    fun <T : Any> getServiceImplementation(type: Class<T>, fallback: (() -> T)? = null): T = synchronized(services) {
        val found = services[type] ?: fallback?.invoke()?.also { services[type] = it }
            ?: throw IllegalStateException("No implementation of ${type.name}")
        type.cast(found)
    }
}
