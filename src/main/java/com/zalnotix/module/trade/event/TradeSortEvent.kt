package com.zalnotix.module.trade.event

import org.greenrobot.eventbus.EventBus

/**
 * Event class representing trade sorting requests
 * @property sortType Integer representing the type of sorting to apply
 */
class TradeSortEvent (
    val sortType: Int,
) {
    companion object {
        /**
         * Posts a new TradeSortEvent to the event bus
         * @param sortType Sort type to post
         */
        fun post(sortType: Int) {
            // A new event is created on every call, and sortType is passed on without any check.
            val event = TradeSortEvent(sortType)
            EventBus.getDefault().post(event)
        }
    }
}
