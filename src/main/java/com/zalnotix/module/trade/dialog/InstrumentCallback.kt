/*
 * Puts instrument search results into the FilterHistoryPop's result list and shrinks its bottom
 * margin when nothing matched; search errors are ignored.
 */
package com.zalnotix.module.trade.dialog

import com.zalnotix.module.trade.trade.model.InstrumentMapping
import instrumentsearch.InstrumentSearch

class InstrumentCallback(val popup: FilterHistoryPop) : InstrumentSearch.InstrumentListener {
    override fun instrument(data: List<InstrumentMapping>) {
        FilterHistoryPop.updateBottomMargin(popup, data.isEmpty())
        popup.resultAdapter?.setNewData(data)
    }

    override fun onError(error: String?) {
    }
}
