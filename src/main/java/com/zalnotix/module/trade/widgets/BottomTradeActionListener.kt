/*
 * Forwards a click on the reward options view to the BottomTradeView's trade listener as
 * onStarted, subject to the interval check.
 */
package com.zalnotix.module.trade.widgets

import app.util.AppUtils

class BottomTradeActionListener(val view: BottomTradeView) : RewardOptionsView.OnOptionsClickListener {
    override fun onOptionsClick() {
        // onStarted is skipped whenever AppUtils.isWithinInterval(500L) reports true.
        if(!AppUtils.isWithinInterval(500L)){
            view.tradeListener?.onStarted()
        }
    }
}
