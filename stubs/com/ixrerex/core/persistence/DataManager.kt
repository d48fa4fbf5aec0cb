// Stand-in for the ixrerex SDK's data manager: holds one model per class, made with its defaults on first use.
package com.ixrerex.core.persistence

import com.ixrerex.core.model.StaticModel

class DataManager {
    private val models = HashMap<Class<*>, StaticModel>()

    fun <T : StaticModel> get(type: Class<T>): T = synchronized(models) {
        type.cast(models.getOrPut(type) { type.getDeclaredConstructor().newInstance() })
    }

    inline fun <reified T : StaticModel> get(): T = get(T::class.java)

    /** Keeps [model] for its class; null forgets the class's model. */
    fun <T : StaticModel> put(type: Class<T>, model: T?) {
        synchronized(models) { if (model == null) models.remove(type) else models[type] = model }
    }

    fun has(type: Class<out StaticModel>): Boolean = synchronized(models) { models.containsKey(type) }

    fun clear() = synchronized(models) { models.clear() }
}
