/*
 * A marker event with no data, broadcast on EventBus's default bus to its subscribers for this
 * type.
 */
package com.zalnotix.module.core.event

import org.greenrobot.eventbus.EventBus

/**
 * 应用评分事件
 */
class AppRatingEvent {

    companion object {

        /**
         * 发送一个
         */
        fun post() {
            val event = AppRatingEvent()
            // Each call posts a new instance.
            EventBus.getDefault().post(event)
        }


    }

}
