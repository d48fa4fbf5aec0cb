/*
 * Base for ranking list fragments: keeps the shared row list and the visible range, and picks the
 * symbols to subscribe to before the user scrolls.
 */
package com.zalnotix.module.trade.search.view

import androidx.viewbinding.ViewBinding
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.trade.search.model.RankPage

abstract class BaseRankFragment<VB : ViewBinding> : BaseVBFragment<VB>() {

    /**报价订阅用：第一个可见 item 的 position */
    protected var firstVisiblePosition = 0

    /**报价订阅用：最后一个可见 item 的 position */
    protected var lastVisiblePosition = 0

    /**排行榜 Item 列表 */
    val itemList = ArrayList<RankPage.RankItem>()

    /**
     * 从 [items] 的前 14 项中提取有报价的 symbol
     */
    protected fun collectTopSymbols(items: ArrayList<RankPage.RankItem>): LinkedHashSet<String> {
        val symbols = LinkedHashSet<String>()
        var count = 0
        for (item in items) {
            // count is raised before the check, so the 15th item breaks out without being looked
            // at; rows without quotation data are skipped, and a repeated symbol is kept once, in
            // first-seen order.
            count++
            if (count >= 15) break
            if (item.quotationInfo != null) {
                symbols.add(item.symbol)
            }
        }
        return symbols
    }

}
