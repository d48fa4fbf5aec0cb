/*
 * Builds the strategy list for one category and caches results per category in
 * vm.pageCacheEntries. On a cache hit, the cached entries are enriched through vm.fetchStrategies.
 * On a miss, it requests aggregate data for the user's instruments, groups every result by
 * category into the cache, then enriches the requested group, so later calls for other cached
 * categories skip the request.
 */
package com.zalnotix.app.opportunity.vm

import app.opportunity.api.CategoryItemsPage
import com.zalnotix.app.opportunity.model.StrategyInfo
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.TradeDataSyncer
import network.ServiceFactory

/**
 * [StrategyVM] 加载策略列表：已缓存的分类直接补全策略数据，否则按自选品种请求聚合数据并按分类缓存。
 */
internal class LoadStrategiesSuspendLambda(private val vm: StrategyVM, private val type: String) {

    suspend operator fun invoke(): BaseInfo<List<StrategyInfo>> {
        val result = BaseInfo<List<StrategyInfo>>()
        val tag = vm.tag
        // A key that is present with a null or empty list ends as success with a null value at the
        // bottom of the method.
        if (vm.pageCacheEntries.containsKey(type)) {
            val list = vm.pageCacheEntries[type]
            if (list != null && list.isNotEmpty()) {
                list.map { it.symbol }.toString()
                return vm.fetchStrategies(list)
            }
            result.isSuccessful = true
        } else {
            // 仓库按需创建并保存在 vm 上
            var tradeRepo = vm.tradeRepo
            if (tradeRepo == null) {
                tradeRepo = TradeDataSyncer()
                vm.tradeRepo = tradeRepo
            }
            val userInstrumentList = tradeRepo.loadUserInstruments().value as List<*>?
            val symbols = if (userInstrumentList != null && userInstrumentList.isNotEmpty()) {
                // Example: instruments A and B give "A,B"; with none, the request is still sent
                // with an empty string.
                userInstrumentList.joinToString(separator = ",")
            } else {
                ""
            }
            val strategyPageInfo = ServiceFactory.INSTANCE.create(CategoryItemsPage::class.java).getStrategyAggData(symbols)
            if (!strategyPageInfo.isSuccessful) {
                result.isSuccessful = false
                result.errCode = strategyPageInfo.errCode
                result.message = strategyPageInfo.message
                return result
            }
            result.isSuccessful = true
            val page = strategyPageInfo.value
            val fetchList = page?.resultList
            if (fetchList == null || fetchList.isEmpty()) {
                result.value = null
                return result
            }
            // Groups replace cached ones of the same category; categories absent from the response
            // stay uncached, so asking for them requests again.
            vm.pageCacheEntries.putAll(fetchList.groupBy { it.category })
            // With no instruments, an empty WatchList entry is cached, so that category then
            // counts as loaded.
            if (symbols.isEmpty() && !vm.pageCacheEntries.containsKey("WatchList")) {
                vm.pageCacheEntries["WatchList"] = emptyList<StrategyInfo>()
            }
            val symbolsGroup = vm.pageCacheEntries[type]
            if (symbolsGroup == null || symbolsGroup.isEmpty()) {
                result.value = symbolsGroup
                return result
            }
            return vm.fetchStrategies(symbolsGroup)
        }
        result.value = null
        return result
    }
}
