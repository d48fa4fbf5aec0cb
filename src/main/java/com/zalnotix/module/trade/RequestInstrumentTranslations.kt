/*
 * Adds user context to the request parameters and calls TradeApi2 for instrument translations. A
 * non-empty successful result is stored in TradeDataManager; otherwise the error message and code
 * are copied into a fresh result.
 */
package com.zalnotix.module.trade

import locator.ServiceLocator2
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentTranslateInfo

import network.ServiceFactory

internal suspend fun RequestInstrumentTranslations(params: MutableMap<String, String>, type: String): BaseInfo<InstrumentTranslateInfo> {
    val result = BaseInfo<InstrumentTranslateInfo>()
    val userProvider = ServiceLocator2.getInstance().userProvider
    // Without a user provider no request is made, and a failure result is returned.
    if (userProvider == null) {
        result.isSuccessful = false
        result.message = "UserProvider is null"
        return result
    }
    params["nationalityCode"] = userProvider.getUserToken2()
    params["license"] = userProvider.getAccountName()
    // The guest case is checked first, so a logged-out user is never reported as gray.
    params["account"] = when {
        !userProvider.isLoggedIn() -> "guest"
        userProvider.userInfo.isGray -> "gray"
        else -> "normal"
    }
    val api = ServiceFactory.INSTANCE.create(TradeApi2::class.java)
    val baseInfo = api.getInstrumentTranslations(params)
    result.isSuccessful = baseInfo.isSuccessful
    val data = baseInfo.value
    val resultList = data?.resultList ?: emptyList()
    // A success with an empty or missing list still falls through here, so message and errCode are
    // copied while isSuccessful stays true.
    if (baseInfo.isSuccessful && resultList.isNotEmpty()) {
        val manager = TradeDataManager.shareManager()
        manager.addInstrumentMappings(resultList)
        if (type.isNotEmpty()) {
            manager.codeFlags[type.uppercase()] = true
        }
        return result
    }
    result.message = baseInfo.message
    result.errCode = baseInfo.errCode
    return result
}
