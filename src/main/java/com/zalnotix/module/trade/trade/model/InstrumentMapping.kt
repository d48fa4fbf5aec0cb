/*
 * Maps an instrument symbol to its display names, currency pair, icon and sort order. Its getters
 * fall back to the symbol when the name or alias is empty.
 */
package com.zalnotix.module.trade.trade.model

data class InstrumentMapping(
    var symbol: String = "",
    var name: String = "",
    var currencyPair: List<String> = emptyList(),
    var engName: String = "",
    var description: String = "",
    var type: String = "",
    var industry: String = "",
    var icon: String = "",
    private var alias: String = "",
    var sortIndex: Int = -1
) {

    val customAlias: String
        get() = if (alias.isEmpty()) symbol else alias


    fun getInstrumentEngName(): String {
        // Removes every slash and uppercases, so "btc/usdt" becomes "BTCUSDT".
        return engName.replace("/","",false).uppercase()
    }

    val instrumentName: String
        get() {
        return name.replace("/","",false).uppercase()
    }

    val safeName: String
        get() {
        return if(name.isEmpty())symbol else name
    }
}
