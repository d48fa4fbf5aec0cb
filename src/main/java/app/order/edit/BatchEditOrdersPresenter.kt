/*
 * Declares batch operations for a presenter typed to BatchEditOrdersView: loading details for an
 * orderIds string that may be null, reporting the buy side, and submitting update params.
 */
package app.order.edit

import com.zalnotix.module.trade.position.presenter.BaseBatchEditExecuteOrdersPresenter
import com.zalnotix.module.trade.trade.model.OrderBatchUpdateParam

/**
 * 批量修改止盈止损的Presenter
 *
 */

abstract class BatchEditOrdersPresenter : BaseBatchEditExecuteOrdersPresenter<BatchEditOrdersView>() {
    abstract fun getBatchOrdersDetails(orderIds: String?)
    abstract fun isBuyOrder(): Boolean
    abstract fun update(orderList: List<OrderBatchUpdateParam>)
}
