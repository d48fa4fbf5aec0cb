package app.trade

import com.zalnotix.module.trade.market.model.PeriodListsBean
import mvp.BaseView

/**
 * Shows one indicator's periods for editing: its title, its periods, and the close after a save.
 */
interface PeriodView : BaseView {
    fun showTitle(title: String?)
    fun showPeriods(list: List<PeriodListsBean>)
    fun showEmpty()
}
