/*
 * Runs LoadStrategiesSuspendLambda for one category on the IO dispatcher, then posts its list,
 * which may be null, or its error message to listState.
 */
package com.zalnotix.app.opportunity.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** [StrategyVM] 的 loadStrategy：在 IO 线程加载策略列表并更新列表状态。 */
internal class LoadStrategyBlock(private val vm: StrategyVM, private val type: String) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            LoadStrategiesSuspendLambda(vm, type).invoke()
        }
        if (result.isSuccessful) {
            vm.listState.postSuccess(result.value)
        } else {
            vm.listState.postError(result.message, false)
        }
    }
}
