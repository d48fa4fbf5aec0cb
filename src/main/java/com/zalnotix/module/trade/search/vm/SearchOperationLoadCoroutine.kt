/*
 * Runs the search material request on the IO dispatcher, then posts its list or its error message
 * to vm.materialList. The post happens in the caller's context.
 */
package com.zalnotix.module.trade.search.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 查询运营素材
 */

class SearchOperationLoadCoroutine(private val vm: SearchVM) : suspend () -> Unit {

    override suspend fun invoke() {
        val info = withContext(Dispatchers.IO) {
            SearchOperationRequestCoroutine().invoke()
        }
        if (info.isSuccessful) {
            vm.materialList.postSuccess(info.value)
        } else {
            vm.materialList.postError(info.message, false)
        }
    }

}
