/*
 * Counts calls per class in a concurrent map and reports when a class's count passes a limit,
 * skipping excluded classes.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel
import java.util.concurrent.ConcurrentHashMap

@PersistWith("BackendModel")
class BackendModel : StaticModel {

    private val counters = ConcurrentHashMap<Class<*>, Int>()

    fun checkAndIncreaseCounter(clazz: Class<*>, limit: Int): Boolean {
        if (ExcludedClasses.classes.contains(clazz)) return false

        // merge adds 1 atomically, starting at 1; with limit 3, the fourth call returns true.
        val count = counters.merge(clazz, 1) { old, one -> old + one }!!

        return count > limit
    }
}
