/*
 * Joins the symbols into a single argument with StringUtils.join and returns the TradeApi2
 * quotation response as it is.
 */
package com.zalnotix.module.trade

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.market.model.QuotationInfo

import app.util.StringUtils

import network.ServiceFactory

internal suspend fun LoadQuotationRequest(symbolList: List<String>): BaseInfo<List<QuotationInfo>> {
    return ServiceFactory.INSTANCE.create(TradeApi2::class.java).getQuotations(StringUtils.join(symbolList))
}
