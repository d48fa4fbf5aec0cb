package com.zalnotix.module.trade.widgets

import app.util.AppUtils

class BottomTradeActionListener(val view: BottomTradeView) : RewardOptionsView.OptionsListener {
    override fun onTradeClicked() {
        // onStarted is skipped whenever AppUtils.isThrottled(500L) reports true.
        if(!AppUtils.isThrottled(500L)){
            view.tradeListener?.onStarted()
        }
    }
}
