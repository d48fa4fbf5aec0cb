/*
 * A stateless marker event that is broadcast through EventBus's default bus to subscribers of this
 * type.
 */
package com.zalnotix.module.core.event

import org.greenrobot.eventbus.EventBus

//Operation加载完成
class OperationLoadFinishEvent {



    companion object {
        /**
         * This single instance is posted on every call, which works because it carries no fields.
         */
        private  val  instance  =  OperationLoadFinishEvent()

        fun instance(): OperationLoadFinishEvent {
            return instance
        }
        fun post() {
            EventBus.getDefault().post(instance())

        }

    }
}
