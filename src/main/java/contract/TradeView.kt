package contract

import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.trade.funds.model.BonusAttendInfo
import mvp.BaseView

/**
 * 交易页: the bonus banner and the operation float button.
 */
interface TradeView : BaseView {
    fun showBonusInfo(data: BonusAttendInfo?)

    fun showOperationInfo(data: OperationImpressionInfo)
}
