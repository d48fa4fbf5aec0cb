/*
 * Receives instrument search results for FilterHistoryPop and puts them in its result list. It
 * adds a 20dp bottom margin under the search field when nothing matched and 0dp otherwise.
 */
package app.dialog

import android.widget.RelativeLayout
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.dialog.FilterHistoryPop
import com.zalnotix.module.trade.trade.model.InstrumentMapping
import app.util.ViewUtils
import trade.search.InstrumentSearch

class InstrumentListCallback(private val popup: FilterHistoryPop) :  InstrumentSearch.SearchCallback {
    override fun instrument(instruments: List<InstrumentMapping>) {
        var isEmpty = instruments.isEmpty()
        var lp = popup.binding.etSearch.layoutParams as RelativeLayout.LayoutParams
        lp.bottomMargin = ViewUtils.dimenToPixelSize(if (isEmpty) R.dimen.base20dp else R.dimen.base0dp)
        popup.binding.etSearch.layoutParams = lp
        popup.resultAdapter?.setNewData(instruments)
    }

    /**
     * Search errors are ignored, so the results already in the list stay shown.
     */
    override fun onError(msg: String) {

    }
}
