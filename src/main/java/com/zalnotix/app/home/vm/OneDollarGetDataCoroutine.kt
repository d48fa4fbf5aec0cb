/*
 * Loads one page of one-dollar recommendations for the view model's current page and returns them
 * wrapped in a BaseInfo. After the recommendation request succeeds, it syncs instrument data for
 * the listed symbols, then trade and status data for their related symbols in the chosen currency,
 * and fills in each item's price from the shared quotations. It reads vm.page and writes
 * vm.loading and vm.totalPages. Any failed step stops the chain and returns isSuccessful false
 * with that step's message.
 */
package com.zalnotix.app.home.vm

import app.channel.CountryConfigManager
import app.util.KeyValueStore
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.OneDollarRecommendInfo
import com.zalnotix.module.trade.TradeDataSyncer
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import network.ServiceFactory
import operation.api.OperationApi
import java.math.BigDecimal

class OneDollarGetDataCoroutine(private val vm: OneDollarTradeVM) {
    suspend operator fun invoke():BaseInfo<List<OneDollarRecommendInfo>> {
        val baseInfo = BaseInfo<List<OneDollarRecommendInfo>>()
        val pageSize = 15
        val params = mapOf(
            "license" to UserManager.getInstance().getFinancialLicense(),
            "nationalityCode" to UserManager.getInstance().getUserInfo().nationalityCode,
            "page" to vm.page.toString(),
            "size" to pageSize.toString()
        )

        val oneDollarRecommendInfoResponse =
            ServiceFactory.INSTANCE.create(OperationApi::class.java).fetchOneDollarRecommends(params)
        if (oneDollarRecommendInfoResponse.isSuccessful) {
            val pagePageResponse = oneDollarRecommendInfoResponse.value
            // A null page or null result list yields no symbols, and the syncs below still run
            // with the empty list.
            val symbols = pagePageResponse?.resultList?.map {
                it.symbol
            } ?: listOf()

            val tradeDataLoader = TradeDataSyncer()

            val instrumentInfoResponse = tradeDataLoader.syncInstrumentInfos(symbols)
            if (!instrumentInfoResponse.isSuccessful) {
                baseInfo.isSuccessful = false
                baseInfo.message = instrumentInfoResponse.message
                return baseInfo
            }

            // A set, so related symbols shared by several recommendations are synced only once.
            val symbolSet = mutableSetOf<String>()
            // The USER_MODEL flag picks the user's currency code, with "USD" when that code is
            // empty; otherwise the country config currency is used.
            val currency: String = if (KeyValueStore.getBoolean("USER_MODEL")) {
                UserManager.getInstance().getCurrencyCode().ifEmpty { "USD" }
            } else {
                CountryConfigManager.getInstance().currencyCode
            }

            for (symbol in symbols) {
                val set = TradeDataManager.shareManager().getRelatedSymbols(symbol, currency)
                symbolSet.addAll(set)
            }

            val loadSymbols = symbolSet.toList()

            // Prices below are read from TradeDataManager quotations only after these syncs have
            // run.
            val tradeResponse = tradeDataLoader.syncTradeList(loadSymbols)
            tradeDataLoader.syncStatusInfos(loadSymbols)
            if (!tradeResponse.isSuccessful) {
                baseInfo.isSuccessful = false
                baseInfo.message = tradeResponse.message
                return baseInfo
            }

            pagePageResponse?.resultList?.forEach {
                val quotation: QuotationInfo? = TradeDataManager.shareManager().quotations[it.symbol]
                // An item with no quotation for its symbol gets a price of 0 rather than null.
                it.price = quotation?.currentPrice ?: BigDecimal("0")
            }

            // a page shorter than the page size is the last one
            pagePageResponse?.resultList?.size?.apply {
                // With 9 items loading becomes true; a full page of 15 leaves it false.
                vm.loading = this < pageSize
            }

            pagePageResponse?.apply {
                vm.totalPages = total
            }


            baseInfo.isSuccessful = true
            baseInfo.value = pagePageResponse?.resultList

        }else{
            baseInfo.isSuccessful = false
            baseInfo.message = oneDollarRecommendInfoResponse.message
        }
        return baseInfo

    }
}
