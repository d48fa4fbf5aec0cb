/*
 * Forwards a reward options click as onStarted to the quick trade listener, unless
 * AppUtils.isWithinInterval(500) is true.
 */
package com.zalnotix.module.trade.widgets

import app.util.AppUtils

class QuickTradeRewardListener(private val quickTradeView: QuickTradeView) : RewardOptionsView.OnOptionsClickListener {
    override fun onOptionsClick() {
        if (!AppUtils.isWithinInterval(500)) {
            quickTradeView.quickTradeListener?.onStarted()
        }
    }
}
