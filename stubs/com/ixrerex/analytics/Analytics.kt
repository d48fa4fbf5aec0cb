// Stand-in for the ixrerex SDK's analytics: events are kept in memory and logged, nothing is sent.
package com.ixrerex.analytics

import com.ixrerex.commons.log.Log
import org.json.JSONObject

/** Extra fields of an event. */
class MetaInfo {
    private val values = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): MetaInfo = apply { values[key] = value }

    fun toJson(): JSONObject = JSONObject().also { json -> values.forEach { (k, v) -> json.put(k, JSONObject.wrap(v)) } }

    override fun toString() = toJson().toString()
}

class MobileEvents private constructor(val type: String, val name: String, val metaInfo: MetaInfo?) {
    val timestamp: Long = System.currentTimeMillis()

    override fun toString() = "$type:$name${metaInfo?.let { " $it" } ?: ""}"

    companion object {
        @JvmStatic @JvmOverloads
        fun misc(name: String, metaInfo: MetaInfo? = null) = MobileEvents("misc", name, metaInfo)

        @JvmStatic
        fun performance(name: String, metaInfo: MetaInfo?) = MobileEvents("performance", name, metaInfo)

        @JvmStatic
        fun exception(throwable: Throwable) =
            MobileEvents("exception", throwable.javaClass.simpleName, MetaInfo().put("message", throwable.message))
    }
}

object Analytics {
    private const val MAX_EVENTS = 200
    private val events = ArrayDeque<MobileEvents>()

    @JvmStatic
    fun add(event: MobileEvents) {
        synchronized(events) {
            if (events.size == MAX_EVENTS) events.removeFirst()
            events.addLast(event)
        }
        Log.v("Analytics", event.toString())
    }

    /** The events recorded so far, oldest first. */
    @JvmStatic
    fun events(): List<MobileEvents> = synchronized(events) { events.toList() }
}
