/*
 * Creates the trade API service on each call and requests the quotation change for the symbol,
 * passing ChartSettings.klineDirection inverted, then returns the response unchanged.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.market.model.QuotationChangeInfo
import com.zalnotix.module.trade.TradeApi2
import app.kline.ChartSettings
import network.ServiceFactory

class ChangeCoroutine(private val symbol: String) {
    suspend operator fun invoke(): BaseInfo<QuotationChangeInfo> {
        val service = ServiceFactory.INSTANCE.create(TradeApi2::class.java);
        return service.getQuotationChange(symbol, !ChartSettings.klineDirection)
    }

}
