/*
 * Fetches the hot-search ranking and posts it to the view model's rankLiveData. In lite mode the
 * list is narrowed to share, index and ETF entries.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.trade.search.model.RankPage
import com.zalnotix.module.trade.TradeDataSyncer
import com.zalnotix.module.trade.RankHotRequest
import app.appinfo.RequestHeaders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 热搜列表网络请求协程
 */
class HotSearchLoader(private val vm: TradeMarketVM) {

    suspend operator fun invoke() {
        var rankItems: List<RankPage.RankItem>? = null
        // Creates the repository the first time it is needed.
        if (vm.tradeRepository == null) {
            vm.tradeRepository = TradeDataSyncer()
        }

        val rankInfo = withContext(Dispatchers.IO) {
            RankHotRequest("", 0, 15)
        }

        val isLiteMode = RequestHeaders.isLiteMode()
        if (isLiteMode) {
            // Type checks ignore case. "SHARE" must match exactly, while "Indices" and "ETFs"
            // match as suffixes, so a type "US Indices" passes.
            rankItems = rankInfo.value?.resultList?.filter {
                it.type.equals("SHARE", true) || it.type.endsWith("Indices", true) || it.type.endsWith("ETFs", true)
            }
        } else {
            rankItems = rankInfo.value?.resultList
        }
        // A successful response whose list is null or empty, including a list emptied by the
        // filter, is posted as an error.
        if (rankInfo.isSuccessful && rankItems != null && rankItems.isNotEmpty()) {
            vm.rankLiveData.postSuccess(rankItems)
        } else {
            vm.rankLiveData.postError(rankInfo.message, false)
        }
    }
}
