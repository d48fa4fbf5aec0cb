/*
 * Loads operation data for a list of symbols and publishes it to the view model's toast state,
 * reading from and filling the shared `vm.listCacheEntries` cache. Off the main thread, it first
 * checks whether every symbol is already cached. If so, it returns only those cached entries.
 * Otherwise it loads every symbol concurrently through one `CoreRepository` that is created on
 * first use and kept on `vm`, then merges the maps that loaded successfully and caches them. Cache
 * access is guarded by the cache's own monitor, and repository creation is guarded by `vm`'s
 * monitor.
 */
package com.zalnotix.app.opportunity.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.source.CoreRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * TecIndicatorOperationLoad  操作加载器。
 */
class TecIndicatorOperationLoad(
    private val vm: TecIndicatorVM,
    private val symbolList: List<String>
) {
    suspend operator fun invoke() {
        val info = withContext(Dispatchers.IO) {
            val baseInfo = BaseInfo<Map<String, String?>>()
            // 判断是否有未加载的品种
            // The cache is shared with overlapping loads and the main thread's clearing, so each
            // use holds its lock.
            val needLoad = synchronized(vm.listCacheEntries) { symbolList.any { !vm.listCacheEntries.containsKey(it) } }
            if (!needLoad) {
                vm.logV("operation symbolList=$symbolList has no size")
                baseInfo.isSuccessful = true
                // Only keys in `symbolList` are returned, so entries cached for other symbols stay
                // out of this result.
                baseInfo.value = synchronized(vm.listCacheEntries) { vm.listCacheEntries.filterKeys { symbolList.contains(it) } }
            } else {
                vm.logV("operation symbolList= $symbolList")
                // 并发加载各品种的数据
                val results = symbolList.map { instrument ->
                    async {
                        // The lock makes the null check and the assignment atomic, so parallel
                        // `async` blocks share one repository instead of each creating its own.
                        val source = synchronized(vm) {
                            if (vm.coreSource == null) {
                                vm.coreSource = CoreRepository()
                            }
                            vm.coreSource!!
                        }
                        withContext(Dispatchers.IO) {
                            source.loadOpportunityOperationImpression(instrument)
                        }
                    }
                }.awaitAll()
                // Failed results are dropped and the remaining maps are flattened. With duplicate
                // keys, `associate` keeps the later entry. Example: A gives {"A":"x"} and B fails,
                // so the result is {"A":"x"}.
                val infoValue = results.filter { it.isSuccessful }
                    .flatMap { it.value?.entries ?: emptySet() }
                    .associate { it.key to it.value }
                // Partial success still counts as success. The failure branch runs only when no
                // entries were merged, which includes successful but empty results.
                if (infoValue.isNotEmpty()) {
                    synchronized(vm.listCacheEntries) { vm.listCacheEntries.putAll(infoValue) }
                    baseInfo.isSuccessful = true
                    baseInfo.value = infoValue
                } else {
                    baseInfo.isSuccessful = false
                    // Takes the first failed result with a nonzero code, otherwise 0. The message
                    // is chosen separately, as the first non-empty one, otherwise "".
                    val err = results.find { !it.isSuccessful && it.errCode != 0 }
                    baseInfo.errCode = err?.errCode ?: 0
                    baseInfo.message = results.find { !it.isSuccessful && !it.message.isNullOrEmpty() }?.message ?: ""
                }
            }
            baseInfo
        }
        // This runs after `withContext` returns, so the state update happens on the caller's
        // context rather than on IO.
        if (info.isSuccessful) {
            vm.toastState.setValue(info.value)
        } else {
            vm.toastState.postError(info.message, false)
        }
    }
}
