/*
 * Each call reads the alerts stored under one symbol and keeps only those with the given exId and
 * the rate "ONCE".
 */
package com.zalnotix.module.trade.trade.manager

import com.zalnotix.module.trade.alert.model.AlertInfo

class AlertsByExchangeProvider(private val shareManager: TradeDataManager, private val symbol: String, private val exId:String) : () -> List<AlertInfo>? {
    override fun invoke(): List<AlertInfo>?  {
        // Null means the symbol has no entry at all, while an entry with no matches gives an empty
        // list.
        val alertInfos = shareManager.alertsBySymbol[symbol] ?: return null

        val result : ArrayList<AlertInfo> = arrayListOf()
        alertInfos.forEach {
            if(exId == it.exId && "ONCE" == it.rate)
                result.add(it)
        }
        return result
    }
}
