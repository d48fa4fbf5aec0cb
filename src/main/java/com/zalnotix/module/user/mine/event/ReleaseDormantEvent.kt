package com.zalnotix.module.user.mine.event

import org.greenrobot.eventbus.EventBus

class ReleaseDormantEvent {
    companion object{
        /**
         * The event carries no data, so subscribers react to its type alone.
         */
        fun post(){
            val event = ReleaseDormantEvent()
            EventBus.getDefault().post(
                event
            )
        }
    }
}
