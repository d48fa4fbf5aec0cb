/*
 * Pairs optional emotion data and quotation-change data in one Serializable object.
 */
package com.zalnotix.module.trade.trade.model

import com.zalnotix.module.trade.market.model.QuotationChangeInfo

import java.io.Serializable

data class UnionTradeData(var emotionInfo: TradeEmotionInfo?,
                          var quotationChangeInfo: QuotationChangeInfo?) : Serializable {
    /**
     * True only when both parts are null, so one present part counts as data.
     */
    fun isTradeDataEmpty(): Boolean {
        return emotionInfo == null && quotationChangeInfo == null
    }
}
