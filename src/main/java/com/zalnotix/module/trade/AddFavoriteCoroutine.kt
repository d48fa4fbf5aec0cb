/*
 * Adds one symbol on the IO dispatcher by calling favoriteSyncCoroutine in merge mode.
 */
package com.zalnotix.module.trade

import com.zalnotix.module.base.models.BaseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 添加自选
 */
suspend fun addFavoriteCoroutine(symbol: String): BaseInfo<String> {
    return withContext(Dispatchers.IO) {
        val symbolList = listOf(symbol)
        // false merges the symbol into the local list.
        favoriteSyncCoroutine(symbolList, false)
    }
}
