/*
 * Fetches one page of recommendations and, when news entries name instruments, fetches trends for
 * those symbols before building list items through FeedForYouVM.toFeedItems. Each async is awaited
 * right away, so the page request and the trend request run one after the other. As a side effect
 * it stores the page's hasMore flag on the given view model.
 */
package com.zalnotix.module.information.foryou.vm

import app.util.StringUtils
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.information.foryou.model.ForYouMultipleItem
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ForYouInfoLoader(private val size: Int, private val isDef: Boolean, private val vm: FeedForYouVM) {
    suspend operator fun invoke(): BaseInfo<List<ForYouMultipleItem>> = coroutineScope {
        val resultInfo = BaseInfo<List<ForYouMultipleItem>>()
        val map = mutableMapOf<String, String>()
        map["size"] = size.toString()
        map["flowType"] =
            if (isDef) "RECOMMEND_FLOW_TYPE_DEFAULT" else "RECOMMEND_FLOW_TYPE_PREFERENCE"
        val forYouRes = async { ForYouPageLoader(map).invoke() }
        val result = forYouRes.await()
        val info = result.value
        // An unsuccessful call, a null body or an empty result list all skip item building and
        // only copy the message.
        if (result.isSuccessful && info != null && info.resultList.isNotEmpty()) {
            val list = info.resultList
            val symbolList = ArrayList<String>()
            for (item in list) {
                if ("news".equals(item.type, ignoreCase = true)) {
                    val symbol = item.newsContent?.instrument?.symbol ?: ""
                    // Collects distinct non-empty symbols in first-seen order. For example, news
                    // for A, B and A plus one without an instrument gives [A, B].
                    if (!symbolList.contains(symbol) && symbol.isNotEmpty()) {
                        symbolList.add(symbol)
                    }
                }
            }

            resultInfo.isSuccessful = true
            if (symbolList.isEmpty()) {
                resultInfo.value = FeedForYouVM.Companion.toFeedItems(list, null)
            } else {
                val symbolsStr = StringUtils.join(symbolList)
                val trendsLoader = async { TrendsLoader(symbolsStr).invoke() }
                // The trend response's value is passed straight through, and toFeedItems treats
                // null as having no trends.
                resultInfo.value =
                    FeedForYouVM.Companion.toFeedItems(list, trendsLoader.await().value)
            }
        } else {
            resultInfo.message = result.message
        }
        // Runs on both branches, so a failed page still resets hasMore, falling back to true.
        vm.hasMore = info?.hasMore ?: true
        resultInfo
    }
}
