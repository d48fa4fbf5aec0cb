package contract

import com.zalnotix.module.trade.trade.model.InstrumentMapping
import mvp.BaseView

/**
 * The search results page: shows the instruments found for a keyword (null when none were asked for).
 */
interface SearchResultView : BaseView {
    fun showResult(keyword: String, list: List<InstrumentMapping>?)
}
