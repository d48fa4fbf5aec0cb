package com.zalnotix.module.trade.event

import ak.c_2

class TradeTabsChangeEvent(val selectTabCode: String?,val refreshTab : Boolean) {
    companion object {
        fun post(selectTabCode: String?,refreshTab: Boolean) {
            // Carries the tab code to select, which may be null, plus the refreshTab flag.
            c_2.b().f(TradeTabsChangeEvent(selectTabCode,refreshTab))
        }
    }
}
