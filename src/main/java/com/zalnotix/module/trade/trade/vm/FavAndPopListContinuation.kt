/*
 * Bridges a background load to the view model's observable state: FavAndPopListsLoader runs on the
 * IO dispatcher, and the outcome is posted to tradeListPairs only after that block returns.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.trade.trade.model.TradeSortFilterRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FavAndPopListContinuation(
    private val viewModel: TradeContentViewModel,
    private val rule: TradeSortFilterRule,
) {
    /**
     * 在后台加载收藏与热门列表：成功时写入 [TradeContentViewModel.tradeListPairs]，失败时写入错误信息
     */
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            // Passes the withContext scope, so any child coroutines the loader starts must finish
            // before withContext returns.
            FavAndPopListsLoader(viewModel, rule).invoke(this)
        }
        if (result.isSuccessful) {
            viewModel.tradeListPairs.postSuccess(result.value)
        } else {
            viewModel.tradeListPairs.postError(result.message, false)
        }
    }
}
