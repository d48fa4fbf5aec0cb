/*
 * Requests the first page of up to 50 recommended instruments for the user's nationality from the
 * operation API. It returns only their codes, in the order they came back. Errors are passed
 * through as the error code and message, and the value stays null.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.provider.IUserProvider
import locator.ServiceLocator2
import network.ServiceFactory
import app.appinfo.RequestHeaders
import operation.api.OperationApi

object PopularInstrumentFetcher {

    suspend fun fetch(): BaseInfo<List<String>> {
        // The user token from the user provider is sent as the nationality code.
        val userToken = (ServiceLocator2.getInstance().userProvider).getUserToken2()
        val map = mutableMapOf<String, String>()
        map["nationalityCode"] = userToken
        map["page"] = "1"
        map["size"] = "50"
        // In lite mode, the request is limited to share, index and ETF types; otherwise no type
        // filter is sent.
        if (RequestHeaders.isLiteMode()) {
            map["types"] = "SHARE,INDICES,ETFs"
        }

        val response = ServiceFactory.INSTANCE.create(OperationApi::class.java)
            .fetchCountryRecommends(map)

        val result = BaseInfo<List<String>>()
        if (response.isSuccessful) {
            result.isSuccessful = true
            val recommendInfo = response.value
            // A null response value or result list leaves the value null rather than empty; an
            // empty result list gives an empty list.
            result.value = recommendInfo?.resultList
                ?.map { it.code }
                ?.toMutableList()
        } else {
            result.isSuccessful = false
            result.errCode = response.errCode
            result.message = response.message
        }
        return result
    }
}
