/*
 * post() wraps a type and a trigger string, either of which may be null, into one event and sends
 * it on the default EventBus.
 */
package com.zalnotix.module.trade.event

import org.greenrobot.eventbus.EventBus

class MonitorDelEvent {
    var trigger :String? = null
    var type :String? = null

    companion object {
        fun post(type :String?,trigger : String?) {
            EventBus.getDefault().post(MonitorDelEvent().apply {
                this.trigger = trigger
                this.type = type
            })
        }
    }
}
