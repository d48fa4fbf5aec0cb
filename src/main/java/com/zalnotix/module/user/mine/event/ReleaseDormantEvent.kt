package com.zalnotix.module.user.mine.event

import ak.EventBusHolder

class ReleaseDormantEvent {
    companion object{
        /**
         * The event carries no data, so subscribers react to its type alone.
         */
        fun post(){
            val mRebateBalanceEvent = ReleaseDormantEvent()
            EventBusHolder.getDefault().post(
                mRebateBalanceEvent
            )
        }
    }
}
