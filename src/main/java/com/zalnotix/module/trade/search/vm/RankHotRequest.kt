/*
 * Fetches a hot-rank page for a type, page and size, then passes it through
 * InstrumentsStatusQuotationFlow, without translation, on the IO dispatcher.
 */
package com.zalnotix.module.trade.search.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.search.model.RankPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 热门排行请求
 *
 */
class RankHotRequest(
    private val vm: RankVM,
    private val type: String,
    private val page: Int,
    private val size: Int
) {
    suspend operator fun invoke(): BaseInfo<RankPage> {
        // The fully qualified name calls the function named like this class instead of this class,
        // and the call runs on the caller's context.
        val baseResult = com.zalnotix.module.trade.RankHotRequest(type, page, size)
        return withContext(Dispatchers.IO) {
            InstrumentsStatusQuotationFlow(baseResult, false, vm).invoke(this)
        }
    }
}
