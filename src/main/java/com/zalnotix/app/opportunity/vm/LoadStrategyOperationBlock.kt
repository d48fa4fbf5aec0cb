/*
 * Runs LoadOperationCoroutine for a list of symbols on the IO dispatcher and posts its value or
 * its error message to the view model's toastState.
 */
package com.zalnotix.app.opportunity.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** [StrategyVM] 的 loadStrategyOperation：在 IO 线程加载品种的策略操作并更新状态。 */
internal class LoadStrategyOperationBlock(private val vm: StrategyVM, private val symbolList: List<String>) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            // The IO coroutine scope is passed in as the argument.
            LoadOperationCoroutine(symbolList, vm).invoke(this)
        }
        if (result.isSuccessful) {
            vm.toastState.postSuccess(result.value)
        } else {
            vm.toastState.postError(result.message, false)
        }
    }
}
