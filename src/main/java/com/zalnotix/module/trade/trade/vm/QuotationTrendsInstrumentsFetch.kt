/*
 * Fetches quotation trends for a symbol string, then the matching instrument details, and caches
 * each instrument in TradeDataManager before returning the trends result. The trends fetch runs on
 * the IO dispatcher. The instruments request is made after that block returns.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.TradeApi2
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import network.ServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class QuotationTrendsInstrumentsFetch(
    private val symbols: String,
    private val viewModel: TradeContentViewModel,
    private val sortWithSymbols: Boolean,
    private val fallbackSymbols: Set<String>,
) {
    /**
     * 先在后台计算列表，再拉取品种信息写入缓存，组合为 [BaseInfo] 返回
     */
    suspend operator fun invoke(): BaseInfo<CategoryPageItem> {
        // An empty symbol string makes no request and returns success with no page.
        if (symbols.isEmpty()) {
            return BaseInfo<CategoryPageItem>().apply { isSuccessful = true }
        }
        val info = withContext(Dispatchers.IO) {
            QuotationTrendsFetcher(sortWithSymbols, symbols, fallbackSymbols, viewModel).run { fetch() }
        }
        if (!info.isSuccessful) return info
        val instrumentResp = ServiceFactory.INSTANCE.create(TradeApi2::class.java).getInstruments(symbols)
        val instrumentList = instrumentResp.value
        // A null instrument list counts as failure even when the response is marked successful.
        // The trends result is reused to carry the error.
        if (!instrumentResp.isSuccessful || instrumentList == null) {
            info.isSuccessful = false
            info.message = instrumentResp.message
            info.errCode = instrumentResp.errCode
            return info
        }
        for (instrumentInfo in instrumentList) {
            TradeDataManager.shareManager().putInstrumentInfo(instrumentInfo)
        }
        // currentLoadSize is the page's symbol count, or the instrument count when the page has no
        // symbol list; for example, 10 instruments and no list gives 10.
        info.value?.let { page ->
            page.currentLoadSize = page.symbolList?.size ?: instrumentList.size
        }
        return info
    }
}
