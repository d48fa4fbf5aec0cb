package contract

import com.zalnotix.module.trade.trade.model.InstrumentInfo
import mvp.BaseView

/**
 * 品种信息: shows one instrument's trading information.
 */
interface ITradeInfoView : BaseView {
    fun showInstrumentInfo(instrumentalInfo: InstrumentInfo)
}
