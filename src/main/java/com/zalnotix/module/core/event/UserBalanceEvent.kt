/*
 * A stateless event posted on EventBus's default bus to subscribers of this type.
 */
package com.zalnotix.module.core.event

import org.greenrobot.eventbus.EventBus

class UserBalanceEvent {
    companion object {
        /**
         * A single shared instance is reused by every post, so it holds no balance value.
         */
        private val instance = UserBalanceEvent()
        fun instance(): UserBalanceEvent {
            return instance
        }

        /**
         * 发送用户余额事件
         */
        fun post() {
            EventBus.getDefault().post(instance())
        }

    }
}
