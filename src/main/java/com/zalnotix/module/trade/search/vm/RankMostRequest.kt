/*
 * Loads a most-followed rank page by type from TradeApi2, then adds favourite flags and quotation
 * data through InstrumentsStatusQuotationFlow on the IO dispatcher, without translation.
 */
package com.zalnotix.module.trade.search.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.TradeApi2
import com.zalnotix.module.trade.search.model.RankPage
import network.ServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RankMostRequest(
    private val type: String,
    private val page: Int,
    private val size: Int,
    private val vm: RankVM
) {
    suspend operator fun invoke(): BaseInfo<RankPage> {
        val baseResult = ServiceFactory.INSTANCE.create(TradeApi2::class.java)
            .getMostFollow(type, page, size)
        return withContext(Dispatchers.IO) {
            // The withContext scope is passed in, so the flow's three async requests are children
            // of this IO block and finish before it returns.
            InstrumentsStatusQuotationFlow(baseResult, false, vm).invoke(this)
        }
    }
}
