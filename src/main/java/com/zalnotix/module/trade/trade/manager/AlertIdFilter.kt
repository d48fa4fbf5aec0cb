/*
 * Picks, from the manager's alerts for one symbol, those whose id matches the given id regardless
 * of case.
 */
package com.zalnotix.module.trade.trade.manager

import com.zalnotix.module.trade.alert.model.AlertInfo

class AlertIdFilter(manager: TradeDataManager, symbol: String, id: String) :
    Function0<List<AlertInfo>?> {
    private val manager: TradeDataManager = manager
    private val symbol: String = symbol
    private val id: String = id


    override fun invoke(): List<AlertInfo>? {
        // Yields null when the symbol lookup returns null; otherwise the result is a list that may
        // be empty.
        return this@AlertIdFilter.symbol?.let { manager.alertsBySymbol[it] }
            ?.filter { it: AlertInfo ->
                return@filter id.equals(it.id, ignoreCase = true)
            }
    }
}
