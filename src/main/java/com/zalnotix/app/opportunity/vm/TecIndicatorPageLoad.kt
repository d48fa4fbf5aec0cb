/*
 * Fetches one page of technical indicator items, 10 per page, for a direction, type and page
 * number, filtered by the user's instruments. The trade repository is created on `vm` the first
 * time it is needed. A non-empty page is then passed through `vm.fetchIndicators`.
 */
package com.zalnotix.app.opportunity.vm

import app.opportunity.api.CategoryItemsPage
import com.zalnotix.app.opportunity.model.TecIndicatorPage
import com.zalnotix.module.base.models.BaseInfo
import network.ServiceFactory
import com.zalnotix.module.trade.TradeDataSyncer

/**
 * TecIndicatorPageLoad  分页加载器。
 */
class TecIndicatorPageLoad(
    private val vm: TecIndicatorVM,
    private val direction: String,
    private val type: String,
    private val page: Int,
) {
    suspend operator fun invoke(): BaseInfo<TecIndicatorPage> {
        val info = BaseInfo<TecIndicatorPage>()
        if (vm.tradeRepo == null) {
            vm.tradeRepo = TradeDataSyncer()
        }
        // A null or empty instrument list sends "" as the filter. Otherwise the elements are
        // joined with commas, for example ["A","B"] becomes "A,B".
        val instruments = vm.tradeRepo!!.loadUserInstruments().value as List<*>?
        val symbols = if (instruments.isNullOrEmpty()) "" else instruments.joinToString(separator = ",")

        val apiService = ServiceFactory.INSTANCE.create(CategoryItemsPage::class.java)
        val aggInfo = apiService.getTecIndicatorPage(symbols, direction, type, page, 10)
        if (!aggInfo.isSuccessful) {
            info.isSuccessful = false
            info.errCode = aggInfo.errCode
            info.message = aggInfo.message
            return info
        }

        info.isSuccessful = true
        val resultList = aggInfo.value?.resultList

        if (resultList.isNullOrEmpty()) {
            info.value = aggInfo.value
            return info
        }
        val output = vm.fetchIndicators(resultList)
        info.value = aggInfo.value
        // If enrichment fails, the page still reports success but keeps the unenriched list
        // returned by the server.
        if (output.isSuccessful) {
            info.value?.resultList = output.value
        }
        return info
    }
}
