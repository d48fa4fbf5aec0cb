/*
 * Fetches the user's EIDV status from the user provider, waits for the result, and posts it to
 * vm.eidvStatusLiveData.
 */
package com.zalnotix.module.trade.trade.vm

import request.awaitResult
import locator.ServiceLocator2
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.EIDVVerifyStatus
import com.zalnotix.module.core.provider.IUserProvider

class SyncEidvStatusCoroutine(private val vm: TradeMarketVM) {
    suspend fun invoke() {
        val eidvStatusSingle =
            (ServiceLocator2.getInstance().userProvider).fetchEidvStatus()
        val eidvStatus = eidvStatusSingle.awaitResult()
        if (eidvStatus.isSuccessful) {
            vm.eidvStatusLiveData.postSuccess(eidvStatus.value)
        } else {
            // Failure is posted as a successful null, never as an error, so observers see no
            // status rather than an error state.
            vm.eidvStatusLiveData.postSuccess(null)
        }
    }

}
