package app.order.edit

import com.zalnotix.module.core.model.OperationEntryInfo
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.trade.funds.model.BonusAttendInfo

interface CreateOrderView : StopLossView2 {
    fun showOperationConfig(data: OperationEntryInfo.ConfigInfo)
    fun showBonusDetail(data: BonusAttendInfo)
    /**
     * bean may be null, unlike the data passed to the other two callbacks.
     */
    fun showCreateOrderImpression(bean: OperationImpressionInfo?)
}
