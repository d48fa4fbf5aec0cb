/*
 * Requests trend data through TrendApi for the symbols joined into one string, always passing
 * false as the second argument.
 */
package com.zalnotix.module.trade

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.TrendModel

import app.util.StringUtils

import app.appinfo.TrendApi

import network.ServiceFactory

internal suspend fun LoadTrendRequest(symbolList: List<String>): BaseInfo<List<TrendModel>> {
    return ServiceFactory.INSTANCE.create(TrendApi::class.java).getTrend(StringUtils.join(symbolList), false)
}
