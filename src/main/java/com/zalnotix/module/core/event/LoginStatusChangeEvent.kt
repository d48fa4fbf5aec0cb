/*
 * A stateless marker event posted on EventBus's default bus to subscribers of this type.
 */
package com.zalnotix.module.core.event

import org.greenrobot.eventbus.EventBus

//登录状态变化
class LoginStatusChangeEvent {



    companion object {
        /**
         * One shared instance is reused for every post, so subscribers get the same object each
         * time.
         */
        private  val  instance  =  LoginStatusChangeEvent()

        fun instance(): LoginStatusChangeEvent {
            return instance
        }
        fun post() {
            EventBus.getDefault().post(instance())

        }

    }
}
