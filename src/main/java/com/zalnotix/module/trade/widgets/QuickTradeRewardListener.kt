package com.zalnotix.module.trade.widgets

import app.util.AppUtils

class QuickTradeRewardListener(private val quickTradeView: QuickTradeView) : RewardOptionsView.OnRewardListener {
    override fun onRewardRequested() {
        // Repeat requests inside the 500 throttle window are ignored.
        if (!AppUtils.isThrottled(500)) {
            quickTradeView.quickTradeListener?.onStarted()
        }
    }
}
