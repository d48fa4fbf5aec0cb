/*
 * Returns operation impressions for a list of symbols, answering from the view model's cache when
 * it already holds every symbol. Otherwise it starts one concurrent load per symbol in the
 * caller's scope, and each load runs on the IO dispatcher. All loads go through one CoreRepository
 * kept on the view model and created on first use. Successful maps are merged, written back to the
 * cache and returned; if nothing loads, the first error code and the first message found among the
 * failures are returned.
 */
package com.zalnotix.app.opportunity.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.source.CoreRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

private class LoadSymbolCoroutine(
    private val vm: StrategyVM,
    private val symbol: String
) {
    suspend operator fun invoke(): BaseInfo<Map<String, String?>> {
        // The lock on vm means parallel symbol loads started here create at most one
        // CoreRepository and all reuse it.
        val repo: CoreRepository = synchronized(vm) {
            vm.coreSource ?: CoreRepository().also {
                vm.coreSource = it
            }
        }
        return withContext(Dispatchers.IO) {
            repo.loadOpportunityOperationImpression(symbol)
        }
    }
}

class LoadOperationCoroutine(
    private val symbolList: List<String>,
    private val vm: StrategyVM
) {

    suspend operator fun invoke(scope: CoroutineScope): BaseInfo<Map<String, String?>> {
        val info: BaseInfo<Map<String, String?>> = BaseInfo()
        // Only request symbols when at least one is missing from the cache
        val needLoad = symbolList.any { !vm.listCacheEntries.containsKey(it) }

        if (!needLoad) {
            info.isSuccessful = true
            // A full cache hit returns only the requested keys; a single missing symbol makes the
            // code below reload every symbol in the list, not just the missing one.
            val map = vm.listCacheEntries.filterKeys { symbolList.contains(it) }
            info.value = map
            return info
        }

        val asyncList = symbolList.map { key ->
            scope.async {
                LoadSymbolCoroutine(vm, key).invoke()
            }
        }

        val loadInfoList: List<BaseInfo<Map<String, String?>>> = asyncList.awaitAll()
        // Maps are flattened into pairs before toMap, so when a key is duplicated the value from
        // the later symbol in the list wins.
        val dict: Map<String, String?> = loadInfoList
            .filter { it.isSuccessful }
            .mapNotNull { it.value }
            .flatMap { it.toList() }
            .toMap()

        // Partial success counts as success: if one of three symbols loads, the result is
        // successful with that data and the other errors are dropped.
        if (dict.isNotEmpty()) {
            vm.listCacheEntries.putAll(dict)
            info.isSuccessful = true
            info.value = dict
        } else {
            info.isSuccessful = false
            // The code and the message may come from different failed results; when none is set
            // they fall back to 0 and "".
            val error = loadInfoList.firstOrNull { !it.isSuccessful && it.errCode != 0 }
            info.errCode = error?.errCode ?: 0
            info.message = loadInfoList.firstOrNull { !it.isSuccessful && !it.message.isNullOrEmpty() }?.message ?: ""
        }
        return info
    }
}
