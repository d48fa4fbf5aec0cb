/*
 * Builds the Bundle uploaded for an event type from a batch of app events. buildEventBundle always
 * sets event and app_id. Only for CUSTOM_APP_EVENTS does it add custom_events, a JSON array string
 * from buildCustomEventsJson, which filters a copy of the list and keeps explicit events, plus
 * implicit ones when a per-application flag is true. Both methods sit behind the crash shield and
 * return null once it flags them or after any throwable.
 */
package app.analytics.facebook

import android.os.Bundle

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import com.facebook.appevents.AppEvent
import com.facebook.internal.c_2

import eventfilter.EventFilter

import org.json.JSONArray

/**
 * 生成上报事件用的Bundle
 */
object EventBundleBuilder {
    @JvmStatic
    fun buildEventBundle(
        eventType: CustomEventsLogger.EventType,
        applicationId: String,
        appEvents: List<AppEvent>
    ): Bundle? {
        if (CrashShieldHandler.isObjectCrashing(EventBundleBuilder::class.java)) {
            return null
        }
        try {
            val eventBundle = Bundle()
            eventBundle.putString("event", eventType.toString())
            eventBundle.putString("app_id", applicationId)
            if (CustomEventsLogger.EventType.CUSTOM_APP_EVENTS != eventType) {
                return eventBundle
            }
            // A null result from buildCustomEventsJson makes the !! throw, and the catch below
            // turns that into a null bundle.
            val eventsJSON = buildCustomEventsJson(applicationId, appEvents)!!
            // An empty array yields null instead of a bundle without custom_events.
            if (eventsJSON.length() == 0) {
                return null
            }
            eventBundle.putString("custom_events", eventsJSON.toString())
            return eventBundle
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, EventBundleBuilder::class.java)
            return null
        }
    }

    fun buildCustomEventsJson(applicationId: String, appEvents: List<AppEvent>): JSONArray? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            val eventsJSONArray = JSONArray()
            //复制一份可修改的列表
            val appEventsCopy: MutableList<AppEvent> = ArrayList(appEvents)
            // processEvents gets the copy, so any change it makes leaves the caller's list
            // untouched.
            EventFilter.processEvents(appEventsCopy)
            // Missing settings or a throwable both leave this false, and implicit events are then
            // dropped.
            val limitEventUsage = if (CrashShieldHandler.isObjectCrashing(this)) false else try {
                val settings =
                    c_2.k(applicationId, false)
                settings?.a ?: false
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(th, this)
                false
            }
            val iterator: MutableIterator<AppEvent> =
                appEventsCopy.iterator()
            // Example: one explicit and one implicit event with the flag false give a one-element
            // array.
            while (iterator.hasNext()) {
                val event = iterator.next()
                //如果有一方通过，那么就进行添加
                if (!event.isImplicit()) {
                    eventsJSONArray.put(event.getJsonObject())
                } else if (event.isImplicit() && limitEventUsage) {
                    eventsJSONArray.put(event.getJsonObject())
                }
            }
            return eventsJSONArray
        } catch (th2: Throwable) {
            CrashShieldHandler.handleThrowable(th2, this)
            return null
        }
    }
}
