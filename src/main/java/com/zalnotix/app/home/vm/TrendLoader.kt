/*
 * Requests trend data only for instruments whose codes are not yet keys in RankCache's trend map,
 * and sends the remaining codes as one comma-joined string. When every code is already cached, no
 * request is made and a successful BaseInfo with a null value is returned.
 */
package com.zalnotix.app.home.vm

import app.appinfo.TrendApi
import cache.RankCache
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.PopInstrumentsInfo
import com.zalnotix.module.core.model.TrendModel
import network.ServiceFactory

internal class TrendLoader(private val queryList: List<PopInstrumentsInfo>) {

    internal suspend fun load(): BaseInfo<List<TrendModel>> {
        // Only symbols without cached trend data are requested
        val symbols = queryList
            .filter { !RankCache.Holder.instance.trendMap.containsKey(it.instrumentCode) }
            .map { it.instrumentCode }
            .joinToString(",")

        if (symbols.isEmpty()) {
            return BaseInfo<List<TrendModel>>().also {
                it.isSuccessful = true
                it.value = null
            }
        }

        val api = ServiceFactory.INSTANCE.create(TrendApi::class.java)
        return api.getTrend(symbols, false)
    }
}
