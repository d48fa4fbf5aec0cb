/*
 * Carries no data; post() broadcasts a new instance on the default EventBus as a signal.
 */
package com.zalnotix.module.trade.event

import org.greenrobot.eventbus.EventBus

class CodePriorityEvent {
    companion object {
        fun post() {
            EventBus.getDefault().post(CodePriorityEvent())
        }
    }
}
