/*
 * Loads the newest-published page from TradeApi2 and runs it through
 * InstrumentsStatusQuotationFlow with translation turned off, switching to the IO dispatcher only
 * for that step.
 */
package com.zalnotix.module.trade.search.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.TradeApi2
import com.zalnotix.module.trade.search.model.RankPage
import network.ServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RankLatestRequest(
    private val page: Int,
    private val size: Int,
    private val vm: RankVM
) {
    suspend operator fun invoke(): BaseInfo<RankPage> {
        // The page request runs on the caller's dispatcher, before the switch to IO below.
        val baseResult = ServiceFactory.INSTANCE.create(TradeApi2::class.java)
            .getNewestPublish(page, size)
        return withContext(Dispatchers.IO) {
            InstrumentsStatusQuotationFlow(baseResult, false, vm).invoke(this)
        }
    }
}
