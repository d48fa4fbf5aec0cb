/*
 * A data-free event that is broadcast on EventBus's default bus, with a new instance created on
 * every post.
 */
package com.zalnotix.module.core.event

import org.greenrobot.eventbus.EventBus

/**
 *tab 下方bar改变通知
 */
class TabChangeEvent {


    companion object {


        fun post() {
            val event = TabChangeEvent()
            EventBus.getDefault().post(event)

        }

    }
}
