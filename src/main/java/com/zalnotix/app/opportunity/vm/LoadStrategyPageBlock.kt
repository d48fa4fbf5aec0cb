/*
 * Capitalizes the first letter of the strategy type, fetches that page through
 * LoadStrategyPageFetch on the IO dispatcher and posts the page or error message to
 * strategyPageState.
 */
package com.zalnotix.app.opportunity.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/** [StrategyVM] 的 loadStrategyPage：类型首字母大写后在 IO 线程分页加载策略。 */
internal class LoadStrategyPageBlock(
    private val type: String,
    private val vm: StrategyVM,
    private val page: Int,
) {

    suspend operator fun invoke() {
        // Example: "trend" becomes "Trend"; an empty type passes unchanged, which avoids reading
        // type[0] from an empty string.
        val strType = if (type.isNotEmpty()) {
            type[0].toString().uppercase(Locale.ROOT) + type.substring(1)
        } else {
            type
        }
        val result = withContext(Dispatchers.IO) {
            LoadStrategyPageFetch(vm, strType, page).invoke()
        }
        if (result.isSuccessful) {
            vm.strategyPageState.postSuccess(result.value)
        } else {
            vm.strategyPageState.postError(result.message, false)
        }
    }
}
