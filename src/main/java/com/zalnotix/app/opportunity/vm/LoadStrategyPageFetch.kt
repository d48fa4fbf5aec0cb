/*
 * Fetches one page of strategies of a given type for the user's instruments and enriches its
 * entries. It reuses or creates the view model's tradeRepo, joins the instruments into a comma
 * list, and requests the page with a size of 10. When vm.fetchStrategies succeeds, it replaces the
 * page's resultList with the enriched list.
 */
package com.zalnotix.app.opportunity.vm

import app.opportunity.api.CategoryItemsPage
import com.zalnotix.app.opportunity.model.StrategyInfo
import com.zalnotix.app.opportunity.model.StrategyPage
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.TradeDataSyncer
import network.ServiceFactory

/** 按自选品种请求一页策略（每页 10 条），并用补全后的策略数据替换结果列表。 */
internal class LoadStrategyPageFetch(
    private val vm: StrategyVM,
    private val type: String,
    private val page: Int,
) {
    suspend operator fun invoke(): BaseInfo<StrategyPage> {
        val result = BaseInfo<StrategyPage>()
        // 仓库按需创建并保存在 vm 上
        var tradeRepo = vm.tradeRepo
        if (tradeRepo == null) {
            tradeRepo = TradeDataSyncer()
            vm.tradeRepo = tradeRepo
        }
        val userInstrumentList = tradeRepo.loadUserInstruments().value as List<*>?
        val symbols = if (userInstrumentList != null && userInstrumentList.isNotEmpty()) {
            userInstrumentList.joinToString(separator = ",")
        } else {
            ""
        }
        val strategyPageInfo = ServiceFactory.INSTANCE.create(CategoryItemsPage::class.java).getStrategyPage(symbols, type, page, 10)
        // A failed response copies errCode and message and returns before any enrichment.
        if (!strategyPageInfo.isSuccessful) {
            result.isSuccessful = false
            result.errCode = strategyPageInfo.errCode
            result.message = strategyPageInfo.message
            return result
        }
        result.isSuccessful = true
        val page = strategyPageInfo.value
        val fetchList = page?.resultList
        result.value = strategyPageInfo.value
        // A missing or empty list still returns success with the page exactly as received.
        if (fetchList == null || fetchList.isEmpty()) {
            return result
        }
        val fetchStrategiesInfo = vm.fetchStrategies(fetchList)
        result.value = strategyPageInfo.value
        // If enrichment fails, the page keeps its unenriched list and the call still reports
        // success.
        if (fetchStrategiesInfo.isSuccessful) {
            result.value?.resultList = fetchStrategiesInfo.value as MutableList<StrategyInfo>?
        }
        return result
    }
}
