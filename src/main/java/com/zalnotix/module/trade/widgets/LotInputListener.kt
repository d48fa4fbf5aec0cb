/*
 * Connects lot input to BottomTradeView. A new lot string is parsed, stored as volume, sent to the
 * trade listener and used to refresh the amounts. Activation refreshes the range text and toggles
 * the tip.
 */
package com.zalnotix.module.trade.widgets

import androidx.core.view.isVisible

class LotInputListener(val view: BottomTradeView) : MiLotInputView.LotInputListener(){
    override fun onValueChanged(lots: String) {
        val amount = lots.toBigDecimal()
        view.volume = amount
        view.tradeListener?.onAmountUpdated(amount)
        view.updateAmount(view.sellPrice, view.buyPrice)
    }

    override fun onActiveChanged(active: Boolean) {
        view.binding?.let {
            it.tvLotPop.text = it.mlpvLotView.getLotsRangeStr()
            it.llLotTip.isVisible = active
        }
    }
}
