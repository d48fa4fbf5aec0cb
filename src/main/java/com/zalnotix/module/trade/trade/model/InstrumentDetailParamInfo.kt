/*
 * Carries a symbol and an optional notice between screens, and builds the full detail holder on
 * demand from the shared trade data manager.
 */
package com.zalnotix.module.trade.trade.model

import com.zalnotix.module.core.model.InstrumentNoticeInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager

import java.io.Serializable

/**
 * @Description: 用于传递详情data
 */
data class InstrumentDetailParamInfo(
    var symbol: String,
    var noticeInfo: InstrumentNoticeInfo? = null
) : Serializable {
    /**
     * Looks up each part by symbol at call time, so the result reflects the manager's state at
     * that moment, not when this object was built.
     */
    fun getInstrumentDetailInfo():InstrumentDetailInfo{
        val statusInfo = TradeDataManager.shareManager().statusMap[symbol]
        val instrumentInfo = TradeDataManager.shareManager().getInstrumentInfo(symbol)
        val tmpQuotation = TradeDataManager.shareManager().quotations[symbol]
        return InstrumentDetailInfo(statusInfo,instrumentInfo,tmpQuotation,noticeInfo)
    }
}
