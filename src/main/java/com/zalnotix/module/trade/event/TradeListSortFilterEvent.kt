/*
 * Sends a tab code with its sort and filter rule on the default EventBus; both may be null and
 * neither changes after construction.
 */
package com.zalnotix.module.trade.event

import org.greenrobot.eventbus.EventBus
import com.zalnotix.module.trade.trade.model.TradeSortFilterRule

class TradeListSortFilterEvent( val tabCode: String?,val sortFilterRule: TradeSortFilterRule?) {
    companion object {
        fun post(tabCode: String?,sortFilterRule: TradeSortFilterRule?) {
            EventBus.getDefault().post(TradeListSortFilterEvent(tabCode,sortFilterRule))
        }
    }
}
