package com.zalnotix.module.user.funds

import com.zalnotix.module.base.models.BaseInfo

import network.ServiceFactory
import api.ApiService

/**
 * Executes the demo fund adjustment API call.
 * @param balance The amount to set for the demo account.
 */
internal suspend fun requestSetDemoFunds(balance: String): BaseInfo<String> =
    ServiceFactory.INSTANCE.create(ApiService::class.java).requestDemoFunds(balance)
