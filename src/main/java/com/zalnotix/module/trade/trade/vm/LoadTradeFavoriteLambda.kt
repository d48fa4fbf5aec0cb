/*
 * Runs the favorite load on the IO dispatcher, tags each returned symbol with isFromFavorite, and
 * posts either the value on success or the message on failure to the view model's trade list
 * LiveData.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.trade.trade.model.TradeSortFilterRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadTradeFavoriteLambda(self: TradeContentViewModel, rule: TradeSortFilterRule) {
    val result = withContext(Dispatchers.IO) { FavoriteLoadContinuation(self, rule).invoke() }

    // Mark all items as from favorite
    result.value?.symbolList?.forEach { it.isFromFavorite = true }

    if (result.isSuccessful) {
        self.tradeListLiveData.postSuccess(result.value)
    } else {
        self.tradeListLiveData.postError(result.message, false)
    }
}
