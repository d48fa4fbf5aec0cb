/*
 * Loads the deposit guide and posts either its value or its error message to the view model's
 * depositGuideLiveData.
 */
package com.zalnotix.module.trade.trade.vm

import operation.api.OperationApi
import network.ServiceFactory

/**
 * 存款指南网络请求协程
 */
class DepositGuideLoader(private val vm: TradeMarketVM) {

    suspend operator fun invoke() {
        val operationApi = ServiceFactory.INSTANCE.create(OperationApi::class.java)
        val depositGuideInfo = operationApi.fetchDepositGuide()
        // Set before anything is posted, whether or not the request succeeded.
        vm.hasLoaded = true
        if (depositGuideInfo.isSuccessful) {
            vm.depositGuideLiveData.postSuccess(depositGuideInfo.value)
        } else {
            vm.depositGuideLiveData.postError(depositGuideInfo.message, false)
        }
    }
}
