package contract

import com.zalnotix.module.core.model.GptSymbolInfo
import mvp.BaseView

/**
 * The GPT results screen: the first page replaces the list, later pages are appended.
 */
interface TradePageView : BaseView {
    fun showResults(results: MutableList<GptSymbolInfo>?)

    fun appendResults(results: MutableList<GptSymbolInfo>?)
}
