/*
 * Runs TecIndicatorsLoad for one type on the IO dispatcher, then posts its value or its error
 * message to the view model's indicatorsState.
 */
package com.zalnotix.app.opportunity.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** [TecIndicatorVM] 的 loadIndicator：在 IO 线程加载技术指标并更新状态。 */
internal class LoadIndicatorBlock(private val vm: TecIndicatorVM, private val type: String) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            TecIndicatorsLoad(vm, type).invoke()
        }
        if (result.isSuccessful) {
            vm.indicatorsState.postSuccess(result.value)
        } else {
            // Only the message is passed on here, not the error code.
            vm.indicatorsState.postError(result.message, false)
        }
    }
}
