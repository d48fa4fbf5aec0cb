/*
 * Fetches the quotation change for a symbol through ChangeCoroutine and copies it into a new
 * BaseInfo, keeping the value on success and only the message on failure.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.market.model.QuotationChangeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class GetDataCoroutine(private val symbol: String) {
    suspend operator fun invoke(scope: CoroutineScope): BaseInfo<QuotationChangeInfo> {
        val result = BaseInfo<QuotationChangeInfo>()
        val changeDef = scope.async {
            ChangeCoroutine(symbol)()
        }
        // Awaiting right after async means the request finishes before anything else here runs,
        // and an exception from it is rethrown by await.
        val changeInfo = changeDef.await()
        if (changeInfo.isSuccessful) {
            result.isSuccessful = true
            result.value = changeInfo.value
        } else {
            result.isSuccessful = false
            result.message = changeInfo.message
        }
        return result
    }

}
