/*
 * A data-free event posted on EventBus's default bus, which reaches every subscriber registered
 * for this type.
 */
package com.zalnotix.module.core.event

import org.greenrobot.eventbus.EventBus

/**
 * 推广短链点击事件(由外部进入)
 */
class DynamicLinkEvent {

    companion object {

        /**
         * 发送一个短链事件
         */
        fun post() {
            val event = DynamicLinkEvent()
            // Every call creates a new instance.
            EventBus.getDefault().post(event)
        }


    }
}
