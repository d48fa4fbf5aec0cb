/*
 * Each call reads the alerts stored under one symbol and keeps those whose id equals the given
 * one.
 */
package com.zalnotix.module.trade.trade.manager

import com.zalnotix.module.trade.alert.model.AlertInfo

class AlertsByIdProvider(private val shareManager: TradeDataManager, private val symbol: String, private val id:String) : () -> List<AlertInfo>? {
    override fun invoke(): List<AlertInfo>?  {
        // Null means the symbol has no entry, while no matching id gives an empty list.
        val alertInfos = shareManager.alertsBySymbol[symbol] ?: return null

        val result : ArrayList<AlertInfo> = arrayListOf()
        alertInfos.forEach {
            if(id == it.id)
                result.add(it)
        }
        return result
    }
}
