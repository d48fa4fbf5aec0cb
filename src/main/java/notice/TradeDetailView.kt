/*
 * The screen ITradeDetailPresenter reports to: the loaded instrument detail, a load failure, and
 * favourite or cancel outcomes.
 */
package notice

import com.zalnotix.module.trade.trade.model.InstrumentDetailInfo
import mvp.BaseView

interface TradeDetailView : BaseView {
    fun onInstrumentDetailLoaded(detailInfo: InstrumentDetailInfo)
    fun showLoadingError()
    fun showAddFavouriteSuccess()
    fun showCancelSuccess()
}
