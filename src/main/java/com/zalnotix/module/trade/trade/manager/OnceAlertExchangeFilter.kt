/*
 * Selects, from the manager's alerts for one symbol, those tied to the given exchange id whose
 * rate is ONCE, both compared ignoring case.
 */
package com.zalnotix.module.trade.trade.manager

import com.zalnotix.module.trade.alert.model.AlertInfo

class OnceAlertExchangeFilter(
    manager: TradeDataManager,
    symbol: String,
    exId: String
) :
    Function0<List<AlertInfo>?> {
    private val manager: TradeDataManager = manager
    private val symbol: String = symbol
    private val exId: String = exId


    override fun invoke(): List<AlertInfo>? {
        // Yields null when the symbol lookup returns null; otherwise the result is a list that may
        // be empty.
        return this@OnceAlertExchangeFilter.symbol?.let { manager.alertsBySymbol[it] }
            ?.filter { it: AlertInfo ->
                return@filter this.exId.equals(it.exId, ignoreCase = true) &&
                        "ONCE".equals(it.rate, ignoreCase = true)
            }
    }
}
