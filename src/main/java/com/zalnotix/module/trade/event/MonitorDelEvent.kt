package com.zalnotix.module.trade.event

import ak.c_2

class MonitorDelEvent {
    var trigger :String? = null
    var type :String? = null

    companion object {
        fun post(type :String?,trigger : String?) {
            c_2.b().f(MonitorDelEvent().apply {
                // Parameters arrive as type then trigger; either may be null.
                this.trigger = trigger
                this.type = type
            })
        }
    }
}
