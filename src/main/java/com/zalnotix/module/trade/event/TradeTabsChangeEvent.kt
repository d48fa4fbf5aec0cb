/*
 * Announces on the default EventBus which tab code to select, which may be null, and whether the
 * tabs should be refreshed.
 */
package com.zalnotix.module.trade.event

import org.greenrobot.eventbus.EventBus

class TradeTabsChangeEvent(val selectTabCode: String?,val refreshTab : Boolean) {
    companion object {
        fun post(selectTabCode: String?,refreshTab: Boolean) {
            EventBus.getDefault().post(TradeTabsChangeEvent(selectTabCode,refreshTab))
        }
    }
}
