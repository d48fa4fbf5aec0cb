/*
 * Fills in a successful, non-empty rank page in place. It marks favourites, then starts the
 * translation, status and quotation requests concurrently in the given scope and waits for all
 * three before applying their results. When translation succeeds, names come from TradeDataManager
 * mappings. When the quotation request succeeds, the list is narrowed to items that have a
 * quotation. The same BaseInfo object is returned in every case.
 */
package com.zalnotix.module.trade.search.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.FetchMissingTranslations
import com.zalnotix.module.trade.search.model.RankPage
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentTranslateInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.util.StringUtils

/**
 * 为排行列表补充翻译、状态和报价信息
 *
 */
class InstrumentsStatusQuotationFlow(
    private val result: BaseInfo<RankPage>,
    private val needTranslate: Boolean,//是否需要翻译
    private val vm: RankVM
) {
    /**
     * The caller's scope parents the three async requests, so awaiting them here keeps them inside
     * the caller's coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope): BaseInfo<RankPage> {
        if (!result.isSuccessful)
            return result
        val value = result.value
        val resultList = value?.resultList
        if (resultList.isNullOrEmpty())
            return result
        // pageCount is set before quotation filtering. For example, 5 items with quotes for 3
        // leave pageCount at 5 and a list of 3.
        result.value?.pageCount = resultList.size
        /////////////////////////////////////////////////////////////////////////////获取翻译
        val symbols = arrayListOf<String>()
        for (item in resultList) {
            item.isChecked = TradeDataManager.isFavoriteSymbol(item.symbol)
            symbols += item.symbol
        }
        val symbolsString = StringUtils.join(symbols)
        val requestTrans = scope.async {
            // With translation off, a new BaseInfo marked successful is returned, so the mapping
            // step below still runs.
            if (!needTranslate) {
                BaseInfo<InstrumentTranslateInfo>().apply { isSuccessful = true }
            } else {
                withContext(Dispatchers.IO) {
                    FetchMissingTranslations(symbols, vm.getRepository())
                }
            }
        }
        ////////////////////////////////////////////////////////////////////////////////////////获取状态信息
        val requestIS = scope.async {
           vm.getRepository().syncStatusInfos(symbols)
        }
        /////////////////////////////////////////////////////////////////////////////////////////获取报价信息
        //批量查询产品报价信息
        val requestTQ = scope.async {
            vm.getRepository().syncTradeList(symbols)
        }

        //合并请求结果
        val transInfo = requestTrans.await()
        val infoIST = requestIS.await()
        val infoTQ = requestTQ.await()
        // 保存结果
        if (transInfo.isSuccessful) {
            for (item in resultList) {
                val mapping = TradeDataManager.shareManager().getMapping(item.symbol)
                if (mapping != null) {
                    item.alias = mapping.customAlias
                    item.name = mapping.safeName
                    item.type = mapping.type
                }
            }
        }
        if (infoTQ.isSuccessful) {
            // Builds a new ArrayList that drops every item with no entry in the shared quotations
            // map. If the quotation request fails, the original list stays as it is.
            result.value?.resultList = ArrayList(resultList.mapNotNull { item ->
                val quotation = TradeDataManager.shareManager()
                    .quotations[item.symbol]
                if (quotation != null) {
                    item.quotationInfo = (quotation)
                    item
                } else {
                    null
                }
            })
        }
        return result
    }
}
