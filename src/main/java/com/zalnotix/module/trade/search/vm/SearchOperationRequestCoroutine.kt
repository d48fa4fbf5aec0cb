/*
 * Asks the operation API for the top_banner and hot_topic material positions of the instrument
 * search page. It wraps the outcome in a BaseInfo. On a failed call, the error code and message
 * are copied. On success, contents are copied into a new list.
 */
package com.zalnotix.module.trade.search.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.MaterialRequestInfo
import com.zalnotix.module.core.model.MaterialResponseInfo
import app.action.MaterialRequests
import network.ServiceFactory
import operation.api.OperationApi

/**
 * 查询搜索页运营素材位置
 */

class SearchOperationRequestCoroutine {
    suspend fun invoke(): BaseInfo<List<MaterialResponseInfo.Content>> {
        val info = BaseInfo<List<MaterialResponseInfo.Content>>()
        val page = "instrument_search_page"
        val positions = listOf(
            MaterialRequestInfo.Position(page, "top_banner"),
            MaterialRequestInfo.Position(page, "hot_topic")
        )
        val body = MaterialRequests.buildMaterialRequestBody("general", positions)
        val api = ServiceFactory.INSTANCE.create(OperationApi::class.java)
        val result = api.fetchMaterialEffectConfigs(body)
        if (!result.isSuccessful) {
            info.isSuccessful = false
            info.errCode = result.errCode
            info.message = result.message
        } else {
            info.isSuccessful = true
            val materialResponseInfo = result.value
            val contents = materialResponseInfo?.contents
            // A missing response, null contents or an empty list all still give success, with
            // value set to null.
            if (contents?.isNotEmpty() == true) {
                info.value = ArrayList(contents)
            } else {
                info.value = null
            }
        }
        return info
    }
}
