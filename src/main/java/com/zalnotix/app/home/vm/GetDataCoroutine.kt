/*
 * Loads the home recommendation card. It fetches the first page of up to five country
 * recommendations, then requests quotations and trends for their codes at the same time.
 * Quotations go into the shared TradeDataManager cache and trends into RankCache, and the card is
 * rebuilt from that cache, so a recommendation appears only if it has a cached quotation. The
 * result holds at most three entries, paired with the response's nationalityCode.
 */
package com.zalnotix.app.home.vm

import locator.ServiceLocator2
import app.appinfo.RequestHeaders
import app.appinfo.TrendApi
import com.zalnotix.app.home.model.HomeRecommendInfo
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.TradeApi2
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import network.ServiceFactory
import operation.api.OperationApi
import cache.RankCache

/**
 * @description 数据协程
 */
internal suspend fun CoroutineScope.getData(): BaseInfo<Pair<List<HomeRecommendInfo>, String>> {
    val result = BaseInfo<Pair<List<HomeRecommendInfo>, String>>()
    val param = mutableMapOf<String, String>()
    param["nationalityCode"] = ServiceLocator2.getInstance().userProvider.getUserToken2()
    param["page"] = "1"
    param["size"] = "5"
    if (RequestHeaders.isLiteMode()) {
        // 精简模式
        param["types"] = "SHARE,INDICES"
    }
    val countryRecommendResponse = ServiceFactory.INSTANCE.create(
        OperationApi::class.java
    ).fetchCountryRecommends(param)
    val countryRecommend = countryRecommendResponse.value

    // An unsuccessful, null or empty recommendation response ends the call here, before any
    // quotation or trend request, and passes on the response's message.
    if (!countryRecommendResponse.isSuccessful || countryRecommend == null || countryRecommend.resultList.isEmpty()) {
        result.isSuccessful = false
        result.message = countryRecommendResponse.message
        return result
    }

    // Codes A and B become the single argument "A,B", which both requests below use.
    val symbols =
        countryRecommend.resultList.joinToString(separator = ",") { it.code }

    val quotationsDeferred = async {
        ServiceFactory.INSTANCE.create(TradeApi2::class.java).getQuotations(symbols)
    }
    val trendsDeferred = async {
        ServiceFactory.INSTANCE.create(TrendApi::class.java).getTrend(symbols, false)
    }
    val quotationsResponse = quotationsDeferred.await()
    val trendResponse = trendsDeferred.await()

    // The call fails only when both requests fail. If just one succeeds, the code carries on, and
    // the ?. calls below skip a missing value.
    if (!quotationsResponse.isSuccessful && !trendResponse.isSuccessful) {
        result.isSuccessful = false
        result.message = quotationsResponse.message
        return result
    }

    quotationsResponse.value?.forEach {
        TradeDataManager.shareManager().putQuotation(it, true)
    }

    trendResponse.value?.forEach {
        RankCache.Holder.instance.trendMap[it.symbol] = it.data
    }

    val dataList = mutableListOf<HomeRecommendInfo>()
    for (recommend in countryRecommend.resultList) {
        // The lookup reads the shared cache, so a quotation cached earlier also counts. Codes with
        // no cached quotation are dropped.
        val newInfo =
            TradeDataManager.shareManager().quotations[recommend.code]
        newInfo?.let {
            dataList.add(
                HomeRecommendInfo(
                    recommend.code,
                    recommend.name, recommend.icon, newInfo, recommend.buyerPercentage,
                    recommend.sellerPercentage
                )
            )
        }
    }
    result.isSuccessful = true
    // For example, five recommendations that all have quotations give the first three, in list
    // order.
    result.value = dataList.take(3) to countryRecommend.nationalityCode
    return result
}
