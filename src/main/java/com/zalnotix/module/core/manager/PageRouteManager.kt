/*
 * Exposes one shared PageRouteManager holding a map from route strings to classes. The map starts
 * empty, and its keys and values may be null.
 */
package com.zalnotix.module.core.manager

class PageRouteManager private constructor() {
    companion object {
        val instance: PageRouteManager
            get() = InstanceHolder.INSTANCE

        object InstanceHolder {
            val INSTANCE: PageRouteManager = PageRouteManager()
        }
    }

    val route2activityMap = mutableMapOf<String?, Class<*>?>()
}
