/*
 * Fetches quotations for a fixed list of symbols in one request, joining them with
 * MaterialRequests.joinWithComma and returning the API's BaseInfo as its result.
 */
package com.zalnotix.app.home.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.TradeApi2
import com.zalnotix.module.trade.market.model.QuotationInfo
import network.ServiceFactory
import app.action.MaterialRequests

internal class QuotationLoader(private val querySymbolList: List<String>) {

    internal suspend fun load(): BaseInfo<List<QuotationInfo>> {
        val api = ServiceFactory.INSTANCE.create(TradeApi2::class.java)
        return api.getQuotations(MaterialRequests.joinWithComma(querySymbolList))
    }
}
