/*
 * Fetches the rise or fall ranking for the joined share codes and turns it into one RankPage,
 * capped at the view model's page size. A non-empty list then goes through
 * InstrumentsStatusQuotationFlow on the IO dispatcher. Its result is returned in place of the
 * locally built info. Empty lists and failed calls return info directly.
 */
package com.zalnotix.module.trade.search.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.TradeApi2
import com.zalnotix.module.trade.search.model.RankPage
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.ActiveInfo
import network.ServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 涨跌幅榜单请求
 */

class RankRiseFallCoroutine(private val isRise: Boolean, private val vm: RankVM) {

    suspend fun invoke(): BaseInfo<RankPage> {
        val info = BaseInfo<RankPage>()
        val codes = TradeDataManager.shareManager().joinShareCodes()
        val param = mapOf(
            "types" to codes,
            "account" to "guest",
            "size" to "15"
        )
        val api = ServiceFactory.INSTANCE.create(TradeApi2::class.java)
        val dieResult = api.getActiveInstruments(param)
        val value = dieResult.value
        if (dieResult.isSuccessful && value != null) {
            // isRise chooses between the GAINER and LOSER lists of the same response, so one
            // request serves both rankings.
            val list = if (isRise) value.GAINER else value.LOSER
            if (list.isEmpty()) {
                // An empty ranking still counts as success, but value stays unset and only the
                // response message is carried.
                info.isSuccessful = true
                info.message = dieResult.message
            } else {
                //界面分页处理
                val size = Math.min(vm.pageSize, list.size)
                // Caps the page at vm.pageSize. For example, a pageSize of 20 with 15 entries
                // keeps 15, and a pageSize of 10 keeps the first 10.
                val newList = list.subList(0, size)
                val rs = newList.mapTo(ArrayList()) {
                    RankPage.RankItem().apply {
                        symbol = it.symbol
                        // The alias is filled with the symbol, not a separate field.
                        alias = it.symbol
                        name = it.name
                        type = it.type
                    }
                }
                val page = RankPage()
                // Total and pageCount are both the trimmed size, so the page reports one full page
                // with nothing beyond it.
                page.total = size
                page.resultList = rs
                page.pageCount = size
                info.isSuccessful = true
                info.value = page
                //查询合约状态
                return withContext(Dispatchers.IO) {
                    InstrumentsStatusQuotationFlow(info, true, vm).invoke(this)
                }
            }
        } else {
            // On failure, or when the response value is null, only the flag and message are set.
            info.isSuccessful = false
            info.message = dieResult.message
        }
        return info
    }

}
