/*
 * Applies a lot count from the mini input to QuickTradeView: it stores the parsed lots, reports
 * them to the listener, then refreshes the estimate and the lots hint.
 */
package com.zalnotix.module.trade.widgets

import java.math.BigDecimal

class QuickTradeMiniInputListener(private val quickTradeView: QuickTradeView) : MiLotInputMiniView.NumberListener {
    override fun onNumberChanged(number: String) {
        val lots = BigDecimal(number)
        quickTradeView.lots = lots
        quickTradeView.quickTradeListener?.onAmountUpdated(lots)
        quickTradeView.updateEstimate(quickTradeView.sellPrice, quickTradeView.buyPrice)
        quickTradeView.updateLotsHint()
    }
}
