/*
 * Fetches the aggregated order-configuration parameters for one symbol by passing the five
 * constructor values unchanged to TradeApi2.getActivityAggregation.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.trade.model.ActivityAggregateInfo
import com.zalnotix.module.trade.TradeApi2
import network.ServiceFactory

/**
 * 下单配置参数聚合网络请求协程
 */
class ActivityAggregateLoader(
    private val symbol: String,
    private val lots: String,
    private val volume: String,
    private val spread: String,
    private val refresh: Int
) {
    /**
     * Builds a new service on every call. Threading is left to the caller; ExecuteRequestCoroutine
     * runs it on the IO dispatcher.
     */
    suspend operator fun invoke(): BaseInfo<ActivityAggregateInfo> {
        val tradeApi = ServiceFactory.INSTANCE.create(TradeApi2::class.java)
        return tradeApi.getActivityAggregation(symbol, lots, volume, spread, refresh)
    }
}
