package dialog

import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.information.news.model.AiSummaryInfo
import com.zalnotix.module.information.news.view.InstrumentNewsFragment

/**
 * The answer to ITradeProvider.showTradeDialog (the GPT disclaimer): complete(true) once the user has
 * agreed, and the AI summary is then shown on the news fragment; false shows nothing.
 */
class TradeDialogCallback(
    @JvmField val fragment: InstrumentNewsFragment,
    @JvmField val summary: AiSummaryInfo?,
) : CallBack<Boolean>() {
    override fun complete(agreed: Boolean) {
        if (agreed && fragment.isAdded) {
            fragment.showAiSummary(summary)
        }
    }
}
