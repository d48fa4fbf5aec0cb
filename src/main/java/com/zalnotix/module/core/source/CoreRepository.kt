/*
 * Fetches operation impressions for one display position over the network and sorts the flat list
 * into a single OperationInfo, grouped by each item's type. A failed response passes its error
 * code and message through unchanged. A successful but null or empty list still reports success,
 * with value left null. loadOpportunityOperationImpression reuses this fetch with a fixed position
 * and a symbol parameter, and reduces the result to a one-entry map from that symbol to a title.
 */
package com.zalnotix.module.core.source

import repository.AccountRepository
import operation.api.OperationApi
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.model.OperationInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ServiceFactory

class CoreRepository {

    /**
     * Extra params are merged after the base params from paramsFor, so a key present in both takes
     * the value from extraParams.
     */
    suspend fun loadOperationImpression(showPosition: String, extraParams: Map<String, String>?): BaseInfo<OperationInfo> {
        val requestParams = AccountRepository.paramsFor(showPosition)
        if (extraParams != null && extraParams.isNotEmpty()) {
            requestParams.putAll(extraParams)
        }

        // The service call runs on the IO dispatcher, so callers on the main thread are not
        // blocked by it.
        val result: BaseInfo<List<OperationImpressionInfo>> =
            withContext(Dispatchers.IO) {
                ServiceFactory.INSTANCE.create(OperationApi::class.java).fetchOperationImpressions(requestParams)
            }
        return BaseInfo<OperationInfo>().apply {
            // return@apply leaves only the apply block; the new BaseInfo is still returned,
            // carrying the upstream errCode and message.
            if (!result.isSuccessful) {
                isSuccessful = (false)
                errCode = result.errCode
                message = result.message
                return@apply
            }

            isSuccessful = (true)
            val operationList = result.value
            if (!operationList.isNullOrEmpty()) {
                val resultData = OperationInfo()

                val tempPopList = mutableListOf<OperationImpressionInfo>()
                val tempBannerList = mutableListOf<OperationImpressionInfo>()
                val tempTxtBanList = mutableListOf<OperationImpressionInfo>()
                val tempImgBanList = mutableListOf<OperationImpressionInfo>()
                val tempTxtMsBanList = mutableListOf<OperationImpressionInfo>()
                val tempTxtAndImgBanList = mutableListOf<OperationImpressionInfo>()

                for (operationItem in operationList) {
                    // Each item is stamped with the requested position before sorting, so every
                    // grouped item carries the position it was fetched for.
                    operationItem.showPosition = showPosition
                    // Items whose type matches no branch are dropped. The single-slot types
                    // (BUBBLE, FLOAT, FULL_SCREEN, GUIDE_IMAGE) keep the first item in server
                    // order and ignore later ones.
                    when (operationItem?.type) {
                        "POP" -> tempPopList.add(operationItem) // 弹窗
                        "BUBBLE" -> { // 气泡
                            if (resultData.bubble == null) {
                                resultData.bubble = operationItem
                            }
                        }
                        "FLOAT" -> { // 悬浮按钮
                            if (resultData.floatBtn == null) {
                                resultData.floatBtn = operationItem
                            }
                        }
                        "BANNER" -> tempBannerList.add(operationItem) // banner
                        "TEXT" -> {
                            tempTxtBanList.add(operationItem) // 文字banner
                            tempTxtAndImgBanList.add(operationItem) // 文字和图片banner
                        }
                        "TEXT_MS" -> tempTxtMsBanList.add(operationItem) // 文字滚动banner
                        "IMAGE" -> {
                            tempImgBanList.add(operationItem) // 图片banner
                            tempTxtAndImgBanList.add(operationItem) // 文字和图片banner
                        }
                        "FULL_SCREEN" -> { // 全屏运营
                            if (resultData.fullScreenImg == null) {
                                resultData.fullScreenImg = operationItem
                            }
                        }
                        "GUIDE_IMAGE" -> { // 新手引导遮罩
                            if (resultData.guideImg == null) {
                                resultData.guideImg = operationItem
                            }
                        }
                    }
                }

                // Each empty category is stored as null rather than as an empty list.
                resultData.pops = tempPopList.ifEmpty { null }
                resultData.banners = tempBannerList.ifEmpty { null }
                resultData.textBanners = tempTxtBanList.ifEmpty { null }
                resultData.imageBanners = tempImgBanList.ifEmpty { null }
                resultData.textMsBanners = tempTxtMsBanList.ifEmpty { null }
                resultData.textAndImageBanners = tempTxtAndImgBanList.ifEmpty { null }

                value = resultData
            }
        }
    }

    /**
     * The result comes from the title of the first entry in textAndImageBanners. The tip is null
     * when there is no such entry or no title, and errors are copied from the inner call.
     */
    suspend fun loadOpportunityOperationImpression(symbol: String): BaseInfo<Map<String, String?>> =
        withContext(Dispatchers.IO) {
            val result = loadOperationImpression("TRADE_REBATE_TAG", mapOf("symbol" to symbol))
            BaseInfo<Map<String, String?>>().apply {
                if (!result.isSuccessful) {
                    isSuccessful = false
                    errCode = result.errCode
                    message = result.message
                    return@apply
                }

                isSuccessful = true
                val impressionTip = result.value?.textAndImageBanners?.firstOrNull()?.title
                // On success the map always contains the symbol key, even when its value is null.
                value = mapOf(symbol to impressionTip)
            }
        }
}
