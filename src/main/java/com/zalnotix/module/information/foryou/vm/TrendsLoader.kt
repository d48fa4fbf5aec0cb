/*
 * Creates a TrendApi service on each call and requests trends for the joined symbol string,
 * passing false as the second argument.
 */
package com.zalnotix.module.information.foryou.vm

import app.appinfo.TrendApi
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.TrendModel
import network.ServiceFactory

class TrendsLoader(private val symbols: String) {
    suspend operator fun invoke(): BaseInfo<List<TrendModel>> {
        val sockets = ServiceFactory.INSTANCE.create(TrendApi::class.java)
        return sockets.getTrend(symbols, false)
    }
}
