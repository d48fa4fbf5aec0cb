/*
 * Fills in price-change quotations for indicator items and returns a BaseInfo whose value is
 * always the same list, even when the fetch fails. A fetch runs only when some item lacks a
 * quotation, and the results are matched back to items by lowercase symbol. QuotationFetcher keeps
 * its TradeDataSyncer on the view model, so later loads reuse it.
 */
package com.zalnotix.app.opportunity.vm

import com.zalnotix.app.opportunity.model.TecIndicatorInfo
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.TradeDataSyncer
import com.zalnotix.module.trade.market.model.QuotationInfo

/**
 * 处理行情涨跌拉取逻辑
 */
internal class QuotationTrendLoader(
    private val list: List<TecIndicatorInfo>,
    private val vm: TecIndicatorVM
) {
    suspend operator fun invoke(): BaseInfo<List<TecIndicatorInfo>> {
        return BaseInfo<List<TecIndicatorInfo>>().apply {
            // 先先设置数据，不管行情列表如何拉取
            value = list

            // 如果都已有涨跌信息，提前返回成功
            if (list.none { it.quotationInfo == null }) {
                isSuccessful = true
                return@apply
            }

            val trendInfoList = list.map { it.symbol }
            if (trendInfoList.isEmpty()) {
                isSuccessful = true
                return@apply
            }

            // 拉取行情涨跌数据
            val qInfo = QuotationFetcher(vm, trendInfoList)()
            if (!qInfo.isSuccessful) {
                isSuccessful = false
                this.message = qInfo.message
                this.errCode = qInfo.errCode
                return@apply
            }
            isSuccessful = true
            // Keys are lowercased on both sides so that case differences still match; when symbols
            // repeat, the last entry wins.
            val map: Map<String, QuotationInfo>? = qInfo.value?.associateBy { it.symbol.lowercase() }

            list.forEach {
                // 根据保存的跌涨符号，获取对应的涨跌信息
                it.quotationInfo = map?.get(it.symbol.lowercase())
            }
        }

    }

    /**
     * 处理涨跌获取逻辑
     */
    private class QuotationFetcher(
        private val vm: TecIndicatorVM,
        private val symbolList: List<String>
    ) {
        suspend operator fun invoke(): BaseInfo<List<QuotationInfo>> {
            val tds = vm.tradeRepo ?: TradeDataSyncer().also { vm.tradeRepo = it }
            return tds.syncTradeList(symbolList)
        }
    }

}
