/*
 * Receives the end of an update, its failure, or success with a result that may be null.
 */
package app.order.edit

import com.zalnotix.module.trade.trade.model.OrderUpdateResult

interface UpdateOrderView : StopLossView2 {
    fun onUpdateFinished()
    fun onUpdateOrderFailed()
    fun onUpdateOrderSuccess(data: OrderUpdateResult?)
}
