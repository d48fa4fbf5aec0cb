/*
 * Returns the indicator items for one category, caching them in `vm.pageCacheEntries` keyed by
 * category string. On a cache miss it fetches aggregated data for the user's instruments once,
 * groups every item by category and stores all groups. Later calls for any category returned by
 * that fetch are then served from the cache. Non-empty lists are passed through
 * `vm.fetchIndicators`; empty or absent ones succeed with a null or empty value.
 */
package com.zalnotix.app.opportunity.vm

import app.opportunity.api.CategoryItemsPage
import com.zalnotix.app.opportunity.model.TecIndicatorInfo
import com.zalnotix.module.base.models.BaseInfo
import network.ServiceFactory
import com.zalnotix.module.trade.TradeDataSyncer

/**
 * 行情指标加载器，用于加载各个类型的指标数据
 */
class TecIndicatorsLoad(
    private val vm: TecIndicatorVM,
    private val type: String,
) {

    suspend operator fun invoke(): BaseInfo<List<TecIndicatorInfo>> {
        val info = BaseInfo<List<TecIndicatorInfo>>()
        //判定目标类型是否已加载
        if (vm.pageCacheEntries.containsKey(type)) {
            val pageInfo = vm.pageCacheEntries[type]
            if (pageInfo.isNullOrEmpty()) {
                vm.logV("load type=$type fetchIndicators has no size=${pageInfo?.size}")
                info.isSuccessful = true
                info.value = null
                return info
            }

            vm.logV("load type=$type fetchIndicators page= ${pageInfo.map { it.symbol }}")
            return vm.fetchIndicators(pageInfo)
        }
        vm.logV("load ${type} start load data")
        if (vm.tradeRepo == null) {
            vm.tradeRepo = TradeDataSyncer()
        }
        val instruments = vm.tradeRepo!!.loadUserInstruments().value as List<*>?
        val symbols = if (instruments.isNullOrEmpty()) "" else instruments.joinToString(separator = ",")

        val apiService = ServiceFactory.INSTANCE.create(CategoryItemsPage::class.java)
        val aggInfo = apiService.getTecIndicatorAggData(symbols)
        if (!aggInfo.isSuccessful) {
            info.isSuccessful = false
            info.errCode = aggInfo.errCode
            info.message = aggInfo.message
            return info
        }
        info.isSuccessful = true
        val resultList = aggInfo.value?.resultList
        if (resultList.isNullOrEmpty()) {
            info.value = null
            return info
        }
        // `putAll` overwrites existing groups. A type with no items gets no key, so a later call
        // for it fetches again.
        vm.pageCacheEntries.putAll(resultList.groupBy { it.category.toString() })

        // With no user instruments, an empty "WatchList" entry is added unless the response
        // already supplied one. Later "WatchList" calls then return from the cache without
        // fetching.
        if (symbols.isEmpty() && !vm.pageCacheEntries.containsKey("WatchList")) {
            vm.pageCacheEntries["WatchList"] = emptyList()
        }
        // 获取缓存为空
        val tempResultList = vm.pageCacheEntries[type]
        // If the requested type is absent after the fetch, the call still succeeds with a null or
        // empty value.
        if (tempResultList.isNullOrEmpty()) {
            info.value = tempResultList
            return info
        }
        return vm.fetchIndicators(tempResultList)
    }

}
